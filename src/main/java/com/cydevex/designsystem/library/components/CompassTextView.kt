package com.cydevex.designsystem.library.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.annotation.ColorInt
import com.cydevex.designsystem.library.extensions.dpToPx
import com.google.android.material.textview.MaterialTextView

/**
 * The design system's text view. Besides the usual text it can show a start drawable: a coloured
 * dot, a tinted icon, or a drawable given as is (a badge).
 */
open class CompassTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr) {

    /** A dot of [color] at the start of the text, or [icon] tinted with [color] when given. */
    fun setTextDrawable(@ColorInt color: Int, icon: Bitmap? = null) {
        val drawable = if (icon != null) {
            BitmapDrawable(resources, icon).apply { setTint(color) }
        } else {
            val size = context.dpToPx(DOT_SIZE_DP)
            GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
                setSize(size, size)
            }
        }
        setTextDrawable(drawable)
    }

    /** Shows [drawable] at its own size at the start of the text. */
    fun setTextDrawable(drawable: Drawable) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null)
    }

    companion object {
        private const val DOT_SIZE_DP = 8
    }
}
