package com.cydevex.compass.fragments.savedSearches

/**
 * The saved search screen (one saved search's results). The screen itself is not built yet; what
 * stands here is what its hosts use: the tab containers that host it implement its [Listener].
 */
class SavedSearchFragment {
    /** The host of a saved search screen (the Workspace tab's container). */
    interface Listener
}
