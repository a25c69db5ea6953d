package unnamed

/**
 * Analytics of the building page: leaving it with back, the first scroll through its sections, and
 * the taps that open more of a section.
 * With no tracker registered the event is dropped.
 */
object SchoolsTracker {
    fun trackBackPressed(buildingId: String) = track("back_pressed", buildingId)

    fun trackScrolled(buildingId: String) = track("scrolled", buildingId)

    /** A tap on a category of the building's facts, by its facts type. */
    fun trackFactsType(factsType: String) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to "facts_clicked", "facts_type" to factsType, "platform" to "android")
        )
    }

    /** A tap that opens more of a section of the page ("units"). */
    fun trackSection(section: String) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to "section_clicked", "section" to section, "platform" to "android")
        )
    }

    private fun track(action: String, buildingId: String) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to action, "building_id" to buildingId, "platform" to "android")
        )
    }
}
