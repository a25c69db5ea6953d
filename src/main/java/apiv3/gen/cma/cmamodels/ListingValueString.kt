/*
 * Serializable model that pairs a text value with a single string value; both are optional and
 * default to null.
 */
package apiv3.gen.cma.cmamodels

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ListingValueString(
    var textValue: String? = null, 
    var value: String? = null, 
) : Model<ListingValueString>(serializer()), JavaIoSerializable {
    companion object // static compatibility
}
