package unnamed

/** The tour request event: the collection, where it was asked from, requested or cancelled. */
object TourAnalytics {
    fun trackRequest(collectionId: String, sourceComponent: String, requested: Boolean) {
        AnalyticsHolder.tracker?.track(
            "tour_request",
            mapOf("collection_id" to collectionId, "source_component" to sourceComponent, "requested" to requested)
        )
    }
}
