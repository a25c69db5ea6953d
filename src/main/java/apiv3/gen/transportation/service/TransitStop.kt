/*
 * Serializable model of a stop, as listed in a station's stops; every property defaults to null
 * and its routes are nested as a list.
 */
package apiv3.gen.transportation.service

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TransitStop(
        var id: String? = null,
        var location: GeoLocation? = null,
        var name: String? = null,
        var routes: List<TransitRoute>? = null
) : Model<TransitStop>(TransitStop.serializer()), JavaIoSerializable
