package unnamed

import apiv3.gen.transportation.service.TransitStation

/** The transit section of a building's page: the stations near it. */
class BuildingTransitViewModel(val stations: List<TransitStation>) : SectionViewModel()
