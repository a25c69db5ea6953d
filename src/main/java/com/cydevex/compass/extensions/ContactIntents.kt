package com.cydevex.compass.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the phone's dialer with [number] filled in; the user places the call.
 */
fun Context.dialNumber(number: String) {
    val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

/**
 * Opens the messaging app with a new text message to [numbers].
 */
fun Context.sendText(numbers: List<String>) {
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + numbers.joinToString(";") { Uri.encode(it) }))
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}
