package unnamed

import apiv3.gen.buildingtranslation.processedbuilding.BuildingLocation
import apiv3.gen.transit.transit.TransitPoint
import com.cydevex.compass.listingsAndBuildings.viewModels.BaseTransitViewModel

/**
 * The transit section of a building's page: the transit points near it, nearest first, and where
 * the transit service covers the building's geo, its nearby stations with their routes.
 */
class BuildingTransitViewModel(location: BuildingLocation) : BaseTransitViewModel(location.geoId) {
    @Suppress("UNCHECKED_CAST")
    override val nearbyStops: List<TransitPoint> =
        location.transit.orEmpty().sortedWith(TransitPointComparator() as Comparator<TransitPoint>)

    override val transitRoutes: List<StationSummary> =
        if (isTransitSupported) prepareTransits(location.transitStations.orEmpty()) else emptyList()
}
