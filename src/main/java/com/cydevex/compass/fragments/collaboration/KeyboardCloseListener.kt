package com.cydevex.compass.fragments.collaboration

import unnamed.KeyboardVisibilityObserver
import unnamed.setVisible

// Hides the add button while the soft keyboard is shown.
class KeyboardCloseListener(private val fragment : AddCollaboratorFragment) : KeyboardVisibilityObserver.Listener {
    /**
     * Safe to touch binding here because registration happens only in onResume, after onCreateView
     * has assigned it.
     */
    override fun onKeyboardVisibilityChanged(visible: Boolean) {
        fragment.binding.addButton.setVisible(!visible)
    }
}
