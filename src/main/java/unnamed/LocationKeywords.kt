package unnamed

/** Words that mark a filter title as a place (shown with the location control). */
object LocationKeywords {
    fun all(): List<String> =
        listOf("location", "neighborhood", "city", "zip", "county", "district", "borough", "region", "area")
}
