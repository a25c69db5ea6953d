/*
 * Holds the parameters of a nearby-transit query as a serializable model that passes its own
 * serializer() to Model. Every property is nullable and defaults to null, so any subset may be
 * set.
 */
package apiv3.gen.transportation.service

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NearbyTransitPointRequest(
    @SerialName("includeFullResponse") var includeFullResponse: Boolean? = null,
    @SerialName("location") var location: GeoLocation? = null,
    @SerialName("maxDistance") var maxDistance: Double? = null,
    @SerialName("types") var types: List<@Serializable(with = TransitType.TransitTypeLookup.TransitTypeSerializer::class) TransitType?>? = null
) : Model<NearbyTransitPointRequest>(serializer()), JavaIoSerializable
