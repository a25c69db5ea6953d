package unnamed

/**
 * Scrolls of the Home tab's listing carousels (ScrollListener): the dashboard screen, the listing
 * and client keys, and the carousel's screen name, category and action. With no tracker the event
 * is dropped; null values are left out.
 */
object ListingsTracker {
    fun trackCarouselScroll(
        screen: String,
        listingIdSha: String?,
        clientListingIdSha: String?,
        screenName: String?,
        category: String?,
        action: String?
    ) {
        AnalyticsHolder.tracker?.track(
            "carousel_scroll",
            mapOf(
                "screen" to screen,
                "listing_id" to listingIdSha,
                "client_listing_id" to clientListingIdSha,
                "screen_name" to screenName,
                "category" to category,
                "action" to action
            ).filterValues { it != null }
        )
    }
}
