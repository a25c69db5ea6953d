package com.cydevex.compass.activities

import com.cydevex.router.CompassUniversalLink
import com.cydevex.router.Tab

/** The host of the bottom tabs (MainActivity), as the fragments it holds reach it. */
interface TabHostActivity {
    /** Selects [tab] and, when given, hands it [link]. */
    fun openTab(tab: Tab, link: CompassUniversalLink? = null)

    /** Routes [link] to its tab as a deep link would. */
    fun openUniversalLink(link: CompassUniversalLink)

    /** True while the feed tab is the one on screen. */
    fun isTabSelected(): Boolean

    /** The feed's "new notifications" banner was pressed: the pushes it announced are seen. */
    fun handleBannerClick()

    fun hideBottomNavigation()

    fun showBottomNavigation()
}
