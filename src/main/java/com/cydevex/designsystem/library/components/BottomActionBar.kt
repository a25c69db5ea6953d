package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import com.cydevex.designsystem.R

/**
 * The bar at the bottom of a screen while items are selected: a start icon (clears the selection),
 * a title (how many are selected), an optional secondary icon and a primary icon at the end (the
 * actions on them).
 */
class BottomActionBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val startIcon = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        contentDescription = context.getString(android.R.string.cancel)
    }
    private val title = CompassTextView(context)
    private val secondaryIcon = ImageButton(context).apply {
        // the building page's save icon, until a screen sets its own (setSecondaryActionIcon)
        setImageResource(R.drawable.ds_icon_save)
        visibility = View.GONE
    }
    private val primaryIcon = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_share)
        visibility = View.GONE
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(startIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(secondaryIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(primaryIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setActionBarTitle(text: String) {
        title.text = text
    }

    fun setStartIconClickListener(listener: (View) -> Unit) {
        startIcon.setOnClickListener(listener)
    }

    /** Shows the primary icon, [isRotated] turning it half round, and calls [listener] on its taps. */
    fun setPrimaryIconClickListener(listener: (View) -> Unit, isRotated: Boolean = false) {
        primaryIcon.rotation = if (isRotated) 180f else 0f
        primaryIcon.visibility = View.VISIBLE
        primaryIcon.setOnClickListener(listener)
    }

    /** The secondary icon's image (shown before the primary icon). */
    fun setSecondaryActionIcon(@DrawableRes icon: Int) {
        secondaryIcon.setImageResource(icon)
    }

    /** Shows the secondary icon, laid out left to right when [leftToRight], and calls [listener] on its taps. */
    fun setSecondaryIconClickListener(listener: (View) -> Unit, leftToRight: Boolean = false) {
        secondaryIcon.layoutDirection = if (leftToRight) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_INHERIT
        secondaryIcon.visibility = View.VISIBLE
        secondaryIcon.setOnClickListener(listener)
    }
}
