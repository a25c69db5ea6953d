/*
 * A URL span whose click runs the given callback instead of the usual URL handling.
 */
package com.cydevex.compass.listingsV2.extensions

import android.text.style.URLSpan
import android.view.View

class CustomClickURLSpan(val url: String, val customOnClick: () -> Unit) : URLSpan(url) {

    override fun onClick(widget: View) {
        customOnClick()
    }
}
