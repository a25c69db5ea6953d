package com.cydevex.uilibrary.extensions

import android.widget.ImageView

/**
 * The x and y scale that makes the image's drawable cover the whole screen, keeping its aspect
 * ratio. The real screen size is used when known, else the view size; null when neither size nor
 * a drawable with an intrinsic size is there.
 */
fun ImageView.getScaleX(realScreenSize: Pair<Int, Int>?, viewSize: Pair<Int, Int>?): Pair<Float, Float>? {
    val size = realScreenSize ?: viewSize ?: return null
    val image = drawable ?: return null
    if (image.intrinsicWidth <= 0 || image.intrinsicHeight <= 0) return null
    val scale = maxOf(
        size.first.toFloat() / image.intrinsicWidth,
        size.second.toFloat() / image.intrinsicHeight,
    )
    return scale to scale
}
