package com.cydevex.compass.qualifiedLeads.activities

import android.view.View
import unnamed.KeyboardEvents

class KeyboardVisibilityListener(private val activity: EditLeadActivity) : KeyboardEvents.Listener {
    /**
     * Hides the save button while the keyboard is open and shows it when it is closed.
     */
    override fun onVisibilityChanged(isOpen: Boolean) {
        activity.binding.contactSaveButton.visibility = if (!isOpen) View.VISIBLE else View.GONE
    }
}
