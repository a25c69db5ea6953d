/*
 * Serializable model that wraps one optional string-to-string map, which defaults to null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueStringMap(
    var valueMap: Map<String, String>? = null, 
) : Model<ListingValueStringMap>(serializer()), JavaIoSerializable {
    companion object // static compatibility
}
