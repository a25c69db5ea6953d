package com.cydevex.uilibrary.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the user's mail app with a new message to [recipients], with [subject] and [body] filled in when given.
 */
fun Context.openEmailComposer(recipients: List<String>, subject: String? = null, body: String? = null) {
    startActivity(Intent.createChooser(mailtoIntent(recipients, subject, body), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** A new-task `mailto:` message to [recipients] with [subject] and [text]. */
internal fun mailtoIntent(recipients: List<String>, subject: String?, text: CharSequence?): Intent =
    Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
        .putExtra(Intent.EXTRA_SUBJECT, subject)
        .putExtra(Intent.EXTRA_TEXT, text)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
