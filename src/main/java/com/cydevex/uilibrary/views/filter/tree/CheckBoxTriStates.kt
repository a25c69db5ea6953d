package com.cydevex.uilibrary.views.filter.tree

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box with a third, indeterminate state, shown by a parent row whose children are only
 * partly checked. A tap checks an unchecked or indeterminate box and unchecks a checked one.
 */
class CheckBoxTriStates @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatCheckBox(context, attrs) {

    private var auto3State = false
    private var state: SelectionState = SelectionState.UnChecked

    /**
     * Whether the box may show the indeterminate state; without it, indeterminate shows as
     * unchecked.
     */
    fun setAuto3State(enabled: Boolean) {
        auto3State = enabled
    }

    fun getSelectionState(): SelectionState = state

    fun setSelectionState(value: SelectionState) {
        state = if (value == SelectionState.Indeterminate && !auto3State) SelectionState.UnChecked else value
        isChecked = state != SelectionState.UnChecked
        buttonTintList = if (state == SelectionState.Indeterminate) ColorStateList.valueOf(Color.GRAY) else null
    }

    override fun toggle() {
        setSelectionState(if (state == SelectionState.Checked) SelectionState.UnChecked else SelectionState.Checked)
    }

    companion object {
        enum class SelectionState {
            UnChecked,
            Checked,
            Indeterminate
        }
    }
}
