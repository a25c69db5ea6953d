package com.cydevex.router

/**
 * The bottom tabs of the main screen. Which of them show, and at which position, depends on the
 * user and the flags (see MainTabsAdapter.getTabPosition).
 */
enum class Tab {
    SEARCH,
    HOME,
    WORKSPACE,
    COLLABORATE,
    CONTACTS,
    FEED,
    ME,
    MORE,
}
