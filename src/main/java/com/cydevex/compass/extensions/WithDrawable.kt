package com.cydevex.compass.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan

/**
 * [text] with [drawable] drawn over its first character, at the drawable's own size; callers
 * start the text with blanks to leave it room (a badge before a label).
 */
fun Context.withDrawable(text: String, drawable: Drawable): CharSequence {
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    return SpannableString(text).apply {
        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
