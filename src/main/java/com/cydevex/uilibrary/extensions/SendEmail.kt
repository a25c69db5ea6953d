package com.cydevex.uilibrary.extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import androidx.core.text.HtmlCompat

/**
 * Opens a mail app's new message to [recipients] with [subject] and the HTML [htmlBody] as its
 * text; with [showChooser] the user picks the mail app. False when no app can send it.
 */
fun Context.sendEmail(
    recipients: List<String>,
    subject: String? = null,
    htmlBody: String? = null,
    showChooser: Boolean = true,
): Boolean {
    val intent = mailtoIntent(recipients, subject, htmlBody?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) })
    return try {
        startActivity(if (showChooser) Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) else intent)
        true
    } catch (e: ActivityNotFoundException) {
        false
    }
}
