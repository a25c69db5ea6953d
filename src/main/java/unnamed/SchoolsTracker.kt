package unnamed

/**
 * Analytics of the building page: leaving it with back, and the first scroll through its sections.
 * With no tracker registered the event is dropped.
 */
object SchoolsTracker {
    fun trackBackPressed(buildingId: String) = track("back_pressed", buildingId)

    fun trackScrolled(buildingId: String) = track("scrolled", buildingId)

    private fun track(action: String, buildingId: String) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to action, "building_id" to buildingId, "platform" to "android")
        )
    }
}
