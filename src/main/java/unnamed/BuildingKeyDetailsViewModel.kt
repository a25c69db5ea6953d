package unnamed

/** The key details of a building: the display texts of its summary box, in their order. */
class BuildingKeyDetailsViewModel(val details: List<String>) : SectionViewModel()
