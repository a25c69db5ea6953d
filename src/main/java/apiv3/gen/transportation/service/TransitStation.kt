/*
 * Serializable model of one transit station; every property defaults to null, and the station
 * nests its routes and the stops that each list their own routes.
 */
package apiv3.gen.transportation.service

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TransitStation(
        var distance: Double? = null,
        var id: String? = null,
        var location: GeoLocation? = null,
        var minutes: Double? = null,
        var name: String? = null,
        var routes: List<TransitRoute>? = null,
        var stops: List<TransitStop>? = null
) : Model<TransitStation>(TransitStation.serializer()), JavaIoSerializable
