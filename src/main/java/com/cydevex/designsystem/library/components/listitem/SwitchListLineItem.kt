package com.cydevex.designsystem.library.components.listitem

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat
import com.cydevex.designsystem.R

/**
 * A list item with a switch at its end: the title and subtitle of [DoubleLineListItem], the
 * switch's state, and listeners for a tap on the switch and for any change of its state.
 */
open class SwitchListLineItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.doubleLineListItemStyle
) : DoubleLineListItem(context, attrs, defStyleAttr) {

    private val switchView = SwitchCompat(context)
    private var onSwitchClick: (() -> Unit)? = null

    /** Whether the switch is on. */
    val isChecked: Boolean
        get() = switchView.isChecked

    init {
        // A tap toggles the switch first, so the listener reads the new state.
        switchView.setOnClickListener { onSwitchClick?.invoke() }
        addEndIconView(switchView, 0)
    }

    /** Sets the state without calling the tap listener. */
    fun setSwitchChecked(checked: Boolean) {
        switchView.isChecked = checked
    }

    /** Runs [listener] when the user taps the switch. */
    fun setOnSwitchClickListener(listener: () -> Unit) {
        onSwitchClick = listener
    }

    /** Hears every change of the switch's state, by the user or by setSwitchChecked. */
    fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener) {
        switchView.setOnCheckedChangeListener(listener)
    }
}
