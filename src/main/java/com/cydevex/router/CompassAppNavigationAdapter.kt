package com.cydevex.router

/**
 * What DeepLinkRouter drives: the host of the bottom tabs, which selects [tab] and hands it [link].
 */
interface CompassAppNavigationAdapter {
    fun navigateTo(tab: Tab, link: CompassUniversalLink)
}
