/*
 * Serializable property type record holding per-feed display names and types, a master type map,
 * minimum and maximum unit counts and a primary feed, all nullable.
 */
package apiv3.gen.propertytype

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PropertyType: Model<PropertyType>(PropertyType.serializer()), JavaIoSerializable
{
    var feedDisplayNames: Map<String, String>? = null
    var feedTypes: Map<String, String>? = null
    var masterType: Map<String, String>? = null
    var maxUnits: Int? = null
    var minUnits: Int? = null
    var primaryFeed: String? = null
}
