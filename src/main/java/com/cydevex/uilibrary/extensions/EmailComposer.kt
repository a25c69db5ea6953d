package com.cydevex.uilibrary.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the user's mail app with a new message to [recipients].
 */
fun Context.openEmailComposer(recipients: List<String>) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, recipients.toTypedArray())
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
