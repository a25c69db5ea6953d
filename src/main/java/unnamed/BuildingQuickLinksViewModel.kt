package unnamed

/**
 * The quick links of a building's page: two lines of text, each with the links it holds (the
 * linked words and where they go).
 */
class BuildingQuickLinksViewModel(
    val primaryText: String?,
    val primaryLinks: Map<String, String>?,
    val secondaryText: String?,
    val secondaryLinks: Map<String, String>?
) : SectionViewModel()
