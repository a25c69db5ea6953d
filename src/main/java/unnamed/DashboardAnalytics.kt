package unnamed

/**
 * Events of the Home tab's listing lists (not interested, ...): a page shown, a filter or a sort
 * chosen. Each goes to the tracker with its feature (client_dashboard or consumer_dashboard); with
 * no tracker the event is dropped.
 */
object DashboardAnalytics {
    fun trackPageLoad(feature: String, feedSource: String?, clientId: String?, accountId: String?, host: String?) {
        AnalyticsHolder.tracker?.track(
            "page_load",
            mapOf("feature" to feature, "feed_source" to feedSource, "client_id" to clientId, "account_id" to accountId, "host" to host)
        )
    }

    fun trackFilterSelected(
        feature: String,
        feedSource: String?,
        referringProductPath: String,
        filterType: String,
        filterOptions: List<String>,
        viewType: String
    ) {
        AnalyticsHolder.tracker?.track(
            "filter_selected",
            mapOf(
                "feature" to feature, "feed_source" to feedSource, "referring_product_path" to referringProductPath,
                "filter_type" to filterType, "filter_options" to filterOptions, "view_type" to viewType
            )
        )
    }

    fun trackSortSelected(feature: String, feedSource: String?, referringProductPath: String, sortKey: String?, viewType: String) {
        AnalyticsHolder.tracker?.track(
            "sort_selected",
            mapOf(
                "feature" to feature, "feed_source" to feedSource, "referring_product_path" to referringProductPath,
                "sort_key" to sortKey, "view_type" to viewType
            )
        )
    }
}
