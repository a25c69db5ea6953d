package com.cydevex.uilibrary.extensions

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads [imageUrl] into the view; [placeholder] (a drawable resource) shows while it loads and when it fails. */
fun ImageView.loadImage(imageUrl: String, placeholder: Int) {
    Glide.with(this)
        .load(imageUrl)
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}
