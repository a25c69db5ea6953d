/*
 * Describes one transit route by color, name and type, each optional with a null default; type is
 * encoded through TransitTypeSerializer.
 */
package apiv3.gen.transportation.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TransitRoute(
    var color: String? = null,
    var name: String? = null,
    @Serializable(with = TransitType.TransitTypeLookup.TransitTypeSerializer::class)
    var type: TransitType? = null
) : Model<TransitRoute>(serializer()), JavaIoSerializable
