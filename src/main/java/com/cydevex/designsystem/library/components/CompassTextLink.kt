package com.cydevex.designsystem.library.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import com.google.android.material.textview.MaterialTextView
import com.cydevex.designsystem.R

/** A clickable text in the link colour, used for actions inside banners and list items. */
open class CompassTextLink @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : MaterialTextView(context, attrs, defStyleAttr) {

    init {
        // Applied before the XML attributes are read again below, so a textColor set in XML wins.
        setTextAppearance(R.style.Compass_TextAppearance_Link)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.textColor))
        if (a.hasValue(0)) setTextColor(a.getColorStateList(0))
        a.recycle()
        gravity = Gravity.CENTER_VERTICAL
        isClickable = true
        isFocusable = true
    }
}
