/*
 * Writes a new checked state back onto the SwitchListLineItem.
 */
package com.cydevex.compass.fragments.savedSearchAgent

import android.view.View
import android.widget.CompoundButton
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem

class SwitchCheckedUpdater(val item: SwitchListLineItem) : (View, Boolean) -> Unit, CompoundButton.OnCheckedChangeListener {
    fun applyChecked(view: View, checked: Boolean) {
        item.setSwitchChecked(checked)
    }

    override operator fun invoke(view: View, checked: Boolean) = applyChecked(view, checked)

    /**
     * Lets the same object serve as either a Kotlin function or a CompoundButton listener. The
     * view argument is ignored.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) = applyChecked(buttonView, isChecked)
}
