package com.cydevex.uilibrary.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Loads [imageUrl] into the view; [placeholder] (a drawable resource) shows while it loads and when
 * it fails. The view keeps at least [minWidth] x [minHeight] pixels.
 */
fun ImageView.loadImage(imageUrl: String, placeholder: Int, minWidth: Int = 0, minHeight: Int = 0) {
    minimumWidth = minWidth
    minimumHeight = minHeight
    Glide.with(this)
        .load(imageUrl)
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}
