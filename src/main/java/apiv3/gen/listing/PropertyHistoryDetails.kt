/*
 * Wraps one nullable string-to-string map in a serializable model; it stays null when not
 * supplied.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class PropertyHistoryDetails(
    var ucHistoryFields : Map<String, String>? = null,
) : Model<PropertyHistoryDetails>(PropertyHistoryDetails.serializer()), JavaIoSerializable {

}
