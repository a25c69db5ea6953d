package unnamed

/** Analytics for tasks on a business tracker deal (bt_task_completed, bt_task_deleted). */
object TaskAnalytics {
    fun logDealTaskCompleted(dealId: String) = track("bt_task_completed", dealId)

    fun logDealTaskDeleted(dealId: String) = track("bt_task_deleted", dealId)

    // With no tracker the event is dropped.
    private fun track(event: String, dealId: String) {
        AnalyticsHolder.tracker?.track(event, mapOf("product" to "business_tracker", "deal_id" to dealId))
    }
}
