package com.cydevex.designsystem.library.components.listitem

import android.content.Context
import android.util.AttributeSet
import com.cydevex.designsystem.R
import com.cydevex.designsystem.library.extensions.dpToPx
import com.google.android.material.radiobutton.MaterialRadioButton

/**
 * A single-line list item with a radio button at its end: one choice of a list of options (an
 * activity type, a sort order).
 */
open class RadioSingleLineListItem @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.singleLineListItemStyle
) : SingleLineListItem(viewContext, attrs, defStyleAttr) {

    private val radioButton = MaterialRadioButton(viewContext).also { radio ->
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.endToEnd = LayoutParams.PARENT_ID
        params.topToTop = LayoutParams.PARENT_ID
        params.bottomToBottom = LayoutParams.PARENT_ID
        params.marginEnd = dpToPx(viewContext, 16)
        radio.layoutParams = params
        addView(radio)
    }

    var isChecked: Boolean
        get() = radioButton.isChecked
        set(checked) {
            radioButton.isChecked = checked
        }

    /** With false, taps on the radio button itself go to the row instead. */
    fun setRadioClickable(clickable: Boolean) {
        radioButton.isClickable = clickable
    }
}
