package unnamed

/**
 * The collections list screen viewed (client or consumer dashboard), with where it was opened
 * from, the client and the deal's agent. With no tracker the event is dropped; null values are
 * left out.
 */
object ClientCollectionsListTracker {
    fun track(
        pageName: String,
        source: String?,
        clientName: String?,
        clientId: String?,
        assigneeId: String?
    ) {
        AnalyticsHolder.tracker?.track(
            "collections_overview_viewed",
            mapOf(
                "page_name" to pageName,
                "source" to source,
                "client_name" to clientName,
                "client_id" to clientId,
                "assignee_id" to assigneeId
            ).filterValues { it != null }
        )
    }
}
