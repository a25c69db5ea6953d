package unnamed

/**
 * A screen (activity or fragment) that takes part in navigation: it may hold back or take over a
 * navigation request, and it hears when navigation enters or leaves it and when the user goes up or
 * back. Every member has a default, so a screen overrides only what it needs.
 */
interface NavigationHost {

    /** Called when this screen becomes the one navigation is on. */
    fun onEnterNavigation() {}

    /** Called when navigation leaves this screen. */
    fun onLeaveNavigation() {}

    /** Whether a back request may go through now. */
    fun canNavigateBack(): Boolean = true

    /** Whether this screen takes navigation requests over instead of letting them go through. */
    fun shouldInterceptNavigation(): Boolean = false

    /**
     * Called when the user navigates up (the toolbar's up arrow). Not named onNavigateUp, which
     * Activity already holds with another return type.
     */
    fun onNavigateUpRequested() {}

    /** Called when the user navigates back. */
    fun onNavigateBack() {}

    /** Called when the navigation this screen is in returns to its start. */
    fun onNavigationReset() {}

    /** Runs [action], a navigation step, unless this screen intercepts navigation. */
    fun navigate(action: () -> Unit) {
        if (!shouldInterceptNavigation()) {
            action()
        }
    }
}
