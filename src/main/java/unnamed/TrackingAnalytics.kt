package unnamed

/**
 * Taps on the Home tab's agent contact card (phone, sms, email): which dashboard (client or
 * consumer), the tab, the card's tracking id, the client and the agent. With no tracker the event
 * is dropped; null values are left out.
 */
object TrackingAnalytics {
    fun track(
        screen: String,
        eventName: String,
        sourceTab: String,
        trackingId: String?,
        clientId: String?,
        agentId: String?
    ) {
        AnalyticsHolder.tracker?.track(
            eventName,
            mapOf(
                "screen" to screen,
                "source_tab" to sourceTab,
                "tracking_id" to trackingId,
                "client_id" to clientId,
                "agent_id" to agentId
            ).filterValues { it != null }
        )
    }
}
