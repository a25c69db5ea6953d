/*
 * Sends one carousel-scroll tracking event each time the user begins dragging the list, carrying
 * the identifiers given at construction. Whether the key is null decides which dashboard screen
 * the event is reported under.
 */
package com.cydevex.compass.clientDashboard.views

import androidx.recyclerview.widget.RecyclerView
import unnamed.ListingsTracker

class ScrollListener(
    private val key: String?,
    private val listingIdSha: String?,
    private val screenName: String?,
    private val category: String?,
    private val action: String?,
) : RecyclerView.OnScrollListener() {

    // Reports the scroll once the user starts dragging the carousel.
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Only the transition into dragging counts, so one drag gives one event, and settling or
        // idle states are ignored.
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            ListingsTracker.trackCarouselScroll(
                screen = listingsScreen(key),
                listingIdSha = listingIdSha,
                clientListingIdSha = key,
                screenName = screenName,
                category = category,
                action = action
            )
        }
    }

    /**
     * Any non-null key, even an empty one, yields "client_dashboard"; a null key yields
     * "consumer_dashboard".
     */
    private fun listingsScreen(key: String?) = key?.let {
        "client_dashboard"
    } ?: "consumer_dashboard"
}
