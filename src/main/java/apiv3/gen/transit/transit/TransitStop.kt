package apiv3.gen.transit.transit

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * transitType goes through the integer-code serializer, so an unrecognized code leaves it null
 * instead of failing.
 */
@Serializable
class TransitStop(
    var name: String? = null, // The name of the transit stop for display on the transit mode.
    var routes: List<TransitRoute>? = null,
    @Serializable(with = TransitType.Lookup.Serializer::class)
    var transitType: TransitType? = null, // The type for this destination. Either BUS or SUBWAY.
) : Model<TransitStop>(serializer()), JavaIoSerializable 
{
    companion object
}
