/*
 * Carries a nearby-transit result, a TransitStation list and a ResponseStatus, both nullable with
 * null defaults and keyed by property name.
 */
package apiv3.gen.transportation.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NearbyTransitResponse(
    var stations: List<TransitStation>? = null,
    var status: ResponseStatus? = null
) : Model<NearbyTransitResponse>(serializer()), JavaIoSerializable
