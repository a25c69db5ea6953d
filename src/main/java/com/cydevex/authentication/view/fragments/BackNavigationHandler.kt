package com.cydevex.authentication.view.fragments

/**
 * A screen that takes part in back navigation: the host asks it before going back, and tells it
 * when the user asks to go back.
 */
interface BackNavigationHandler {
    /** Called when the user asks to go back (system back or the toolbar's up arrow). */
    fun onBackRequested() {}

    /** Whether a back request may go through now. */
    fun canNavigateBack(): Boolean = true
}
