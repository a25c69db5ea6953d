package com.cydevex.designsystem.library.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import com.cydevex.designsystem.R
import com.cydevex.designsystem.library.extensions.dpToPx
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * A single-line list item with a check box at its end: one of several choices that can be picked
 * together (tags, organisations). A tap on the row toggles the box.
 */
open class CheckboxSingleLineListItem @JvmOverloads constructor(
    viewContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.singleLineListItemStyle
) : SingleLineListItem(viewContext, attrs, defStyleAttr) {

    private val checkBox = MaterialCheckBox(viewContext).also { box ->
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        params.endToEnd = LayoutParams.PARENT_ID
        params.topToTop = LayoutParams.PARENT_ID
        params.bottomToBottom = LayoutParams.PARENT_ID
        params.marginEnd = dpToPx(viewContext, 16)
        box.layoutParams = params
        addView(box)
    }

    init {
        setOnClickListener { checkBox.toggle() }
    }

    var isChecked: Boolean
        get() = checkBox.isChecked
        set(checked) {
            checkBox.isChecked = checked
        }

    /** Called with the box and its new state on every change, by the user or by code. */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        checkBox.setOnCheckedChangeListener(listener)
    }
}
