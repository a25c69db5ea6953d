package unnamed

/** The units section of a building's page, which opens the building's units and floor plans. */
class BuildingUnitsViewModel(val buildingId: String) : SectionViewModel()
