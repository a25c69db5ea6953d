package unnamed

import apiv3.gen.transportation.service.TransitRoute

/**
 * A transit station near a listing as its transit section shows it: the station's name, the walk
 * to it in whole minutes, its distance in miles, and the routes that stop there.
 */
data class StationSummary(
    val name: String,
    val mins: Int,
    val miles: Double,
    val routes: List<TransitRoute>,
)
