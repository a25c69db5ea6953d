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

    /** A tap on a photo of the building's media gallery: its one-based number and the gallery's view ("list" or "grid"). */
    fun trackGalleryImageViewed(imageNumber: String, view: String) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to "image_viewed", "image_number" to imageNumber, "view" to view, "platform" to "android")
        )
    }

    /** The street view tab of the building's media gallery opened, from [productPath]. */
    fun trackStreetViewClicked(productPath: String) = trackOpened("street_view_clicked", productPath)

    /** The map tab of the building's media gallery opened, from [productPath]. */
    fun trackMapClicked(productPath: String) = trackOpened("map_clicked", productPath)

    /** Buildings (by their ids) were shared through the system share sheet to the app [shareTarget]. */
    fun trackBuildingShared(buildingIds: List<String>, shareTarget: String) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to "shared", "building_ids" to buildingIds, "share_target" to shareTarget, "platform" to "android")
        )
    }

    /** A tap on one of the building's contacts ([contactType]: call, e-mail...); [value] is what was tapped. */
    fun trackContact(productPath: String, contactType: String, value: String?) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to "contact_clicked", "product_path" to productPath, "contact_type" to contactType, "value" to value, "platform" to "android")
        )
    }

    private fun trackOpened(action: String, productPath: String) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to action, "product_path" to productPath, "platform" to "android")
        )
    }

    private fun track(action: String, buildingId: String) {
        AnalyticsHolder.tracker?.track(
            "building_page",
            mapOf("product" to "building_page", "action" to action, "building_id" to buildingId, "platform" to "android")
        )
    }
}
