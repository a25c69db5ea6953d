package unnamed

/** Entry point the view models use to reach the app's analytics tracker. */
object Analytics {

    /** The tracker held by AnalyticsHolder; null while there is none, and the event is dropped. */
    @JvmStatic
    fun tracker(): AppAnalyticsTracker? = AnalyticsHolder.tracker

    /**
     * A step of an app flow (favorite, share, not interested...) taken on a screen's container;
     * the values that are null are left out of the event.
     */
    @JvmStatic
    fun trackFlowAction(
        appFlow: String,
        appFlowStep: String,
        screenName: String,
        referringProductName: String?,
        listingId: String? = null,
        collectionId: String? = null,
        clientId: String? = null,
        referringProduct: String? = null,
        userType: String? = null
    ) {
        tracker()?.track(
            "flow_action",
            mapOf(
                "app_flow" to appFlow,
                "app_flow_step" to appFlowStep,
                "screen_name" to screenName,
                "referring_product_name" to referringProductName,
                "listing_id" to listingId,
                "collection_id" to collectionId,
                "client_id" to clientId,
                "referring_product" to referringProduct,
                "user_type" to userType
            ).filterValues { it != null }
        )
    }

    /**
     * A dashboard event (tab left, deal switched...): its category, action and label, the page it
     * happened on, the signed-in account and the selected deal with its type; nulls are left out.
     */
    @JvmStatic
    fun trackEvent(
        eventCategory: String,
        eventAction: String,
        eventLabel: String,
        pageName: String? = null,
        accountName: String?,
        agentSellerId: String?,
        clientDashboardType: String?
    ) {
        tracker()?.track(
            "event",
            mapOf(
                "event_category" to eventCategory,
                "event_action" to eventAction,
                "event_label" to eventLabel,
                "page_name" to pageName,
                "account_name" to accountName,
                "agent_seller_id" to agentSellerId,
                "client_dashboard_type" to clientDashboardType
            ).filterValues { it != null }
        )
    }
}
