/*
 * Handles taps on the push switch and writes the result into the view model. A checked item sets
 * pushFrequency to IMMEDIATE and pushSetting to "on"; otherwise it sets NEVER and "off".
 */
package com.cydevex.compass.fragments.savedSearchAgent

import android.view.View
import apiv3.gen.notification.preference.NotificationFrequency
import com.cydevex.designsystem.library.components.listitem.SwitchListLineItem

class SwitchClickHandler(val item: SwitchListLineItem, private val fragment: CreateNewSaveSearchFragment): ((View)) -> Unit, () -> Unit {
    fun onSwitchClicked(view: View) {
        // The state comes from the item, not from the view parameter, so both invoke forms behave
        // the same.
        val switched = item.isChecked
        if (switched) {
            fragment.getViewModelFrom(fragment).pushFrequency.value = NotificationFrequency.IMMEDIATE
            fragment.getViewModelFrom(fragment).pushSetting.value = "on"
        } else if (!switched) {
            fragment.getViewModelFrom(fragment).pushFrequency.value = NotificationFrequency.NEVER
            fragment.getViewModelFrom(fragment).pushSetting.value = "off"
        }
    }

    /**
     * Both invoke overloads route here, so the item can be wired through either a view listener or
     * a no-argument one.
     */
    override operator fun invoke(view: View) = onSwitchClicked(view)

    /** The switch's own tap listener passes no view: the item is the view. */
    override operator fun invoke() = onSwitchClicked(item)
}
