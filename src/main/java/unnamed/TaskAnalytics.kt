package unnamed

/** Analytics for tasks on a business tracker deal (bt_task_completed, bt_task_deleted, bt_tasks_view_all,
 * bt_completed_tasks_viewed). */
object TaskAnalytics {
    fun logDealTaskCompleted(dealId: String) = track("bt_task_completed", dealId)

    fun logDealTaskDeleted(dealId: String) = track("bt_task_deleted", dealId)

    fun logViewAllTasks(dealId: String) = track("bt_tasks_view_all", dealId)

    fun logDealCompletedTasksViewed(dealId: String) = track("bt_completed_tasks_viewed", dealId)

    // With no tracker the event is dropped.
    private fun track(event: String, dealId: String) {
        AnalyticsHolder.tracker?.track(event, mapOf("product" to "business_tracker", "deal_id" to dealId))
    }
}
