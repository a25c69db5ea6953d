package com.cydevex.compass.fragments.collaboration

import unnamed.KeyboardEvents
import unnamed.setVisible

// Hides the add button while the soft keyboard is shown.
class KeyboardCloseListener(private val fragment : AddCollaboratorFragment) : KeyboardEvents.Listener {
    /**
     * Safe to touch binding here because registration happens only in onResume, after onCreateView
     * has assigned it.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        fragment.binding.addButton.setVisible(!visible)
    }
}
