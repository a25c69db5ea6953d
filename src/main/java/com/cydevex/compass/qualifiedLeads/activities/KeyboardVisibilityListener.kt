package com.cydevex.compass.qualifiedLeads.activities

import com.instabug.library.nq9
import com.instabug.library.ps4

class KeyboardVisibilityListener(private val activity: EditLeadActivity) : ps4 {
    /**
     * Passes false to nq9.o while the keyboard is open and true when it is closed.
     */
    override fun a(isOpen: Boolean) {
        nq9.o(activity.binding.contactSaveButton, !isOpen)
    }
}
