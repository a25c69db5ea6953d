package com.cydevex.compass.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in a browser app the user picks, the picker titled [title]. */
fun Context.openExternalBrowser(url: String, title: String) {
    val view = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(Intent.createChooser(view, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
