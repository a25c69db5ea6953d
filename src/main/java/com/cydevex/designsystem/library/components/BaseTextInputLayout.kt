package com.cydevex.designsystem.library.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.AutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

/**
 * The outlined text field the design system's inputs share. Subclasses call initLayout once their
 * edit text is in place, then setBackground.
 */
open class BaseTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    /** When true, setBackground draws the field without a box: no fill and no outline. */
    var disableBackground: Boolean = false

    /**
     * Outlined box; a drop-down field (an AutoCompleteTextView inside) gets the drop-down arrow as
     * its end icon.
     */
    fun initLayout() {
        boxBackgroundMode = BOX_BACKGROUND_OUTLINE
        if (editText is AutoCompleteTextView) {
            endIconMode = END_ICON_DROPDOWN_MENU
        }
    }

    fun setBackground() {
        if (disableBackground) {
            boxBackgroundMode = BOX_BACKGROUND_NONE
            boxBackgroundColor = Color.TRANSPARENT
        }
    }
}
