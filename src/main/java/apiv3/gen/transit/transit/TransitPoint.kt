package apiv3.gen.transit.transit

import apiv3.Model
import kotlinx.serialization.Serializable
import unnamed.StringListSerializer
import utils.JavaIoSerializable

/**
 * All fields are nullable and default to null, so keys missing from the payload decode as null. An
 * integer type code that TransitType does not list also decodes as null rather than failing.
 */
@Serializable
class TransitPoint(
    @Serializable(with = StringListSerializer::class)
    var lines: List<String>? = null, // The transit lines that should be shown for this departure.
    var miles: Double? = null, // The number of miles from the origin to this transit stop.
    var mins: Double? = null, // The number of minutes from the origin to this transit stop.
  var name: String? = null, // The name of the location for display in the UI.
  var stop: TransitStop? = null,
  @Serializable(with = StringListSerializer::class)
  var styles: List<String>? = null, // An optional list of segment styles for this waypoint.
    @Serializable(with = TransitType.Lookup.Serializer::class)
    var type: TransitType? = null, // The type for this destination. Either BUS or SUBWAY.
) : Model<TransitPoint>(serializer()),  JavaIoSerializable 
{
    companion object 
}
