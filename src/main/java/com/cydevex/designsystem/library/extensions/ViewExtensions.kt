package com.cydevex.designsystem.library.extensions

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import android.widget.TextView
import kotlin.math.roundToInt

/** Density-independent pixels to whole pixels for this context's display. */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density).roundToInt()

@JvmName("dpToPxOf")
fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

/** Same as dpToPx, under the name the badges use. */
fun toPixels(context: Context, dp: Int): Int = context.dpToPx(dp)

/**
 * The theme's value of a colour attribute as a colour int. An attribute that points at a colour
 * resource (or a colour state list) gives that resource's default colour.
 */
@ColorInt
fun colorFromAttr(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return if (value.resourceId != 0) ContextCompat.getColor(context, value.resourceId) else value.data
}

/** The resource id the theme attribute points at (a colour or colour state list). */
fun themeColorResId(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    return value.resourceId
}

/** The resource id of a colour theme attribute, read through this context's theme. */
fun Context.resolveColor(@AttrRes attr: Int): Int = themeColorResId(this, attr)

/** The theme's bounded ripple (selectableItemBackground) as a drawable resource id. */
fun selectableBackgroundResId(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    return value.resourceId
}

/** The theme's borderless ripple, used behind clickable end icons and texts. */
fun rippleBackground(context: Context): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
    return value.resourceId
}

/**
 * Replaces the children with one view per item, inflated from [layout] (a TextView layout) and
 * spaced [marginDp] apart; a tap on any item calls [onClick].
 */
fun FlexboxLayout.setItems(items: List<String>, @LayoutRes layout: Int, marginDp: Int, onClick: () -> Unit) {
    removeAllViews()
    val inflater = LayoutInflater.from(context)
    items.forEach { item ->
        val view = inflater.inflate(layout, this, false) as TextView
        view.text = item
        view.setOnClickListener { onClick() }
        val params = FlexboxLayout.LayoutParams(view.layoutParams)
        params.marginEnd = context.dpToPx(marginDp)
        addView(view, params)
    }
}
