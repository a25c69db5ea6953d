/*
 * Serializable model that pairs a text value with a list of strings; both fields are optional and
 * default to null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueStringArray(
    var textValue: String? = null, 
    var value: List<String>? = null, 
) : Model<ListingValueStringArray>(serializer()), JavaIoSerializable {
    companion object // static compatibility
}
