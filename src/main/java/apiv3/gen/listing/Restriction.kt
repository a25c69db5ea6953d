/*
 * Holds one listing restriction as a serializable model: a name paired with a boolean value, both
 * null until set.
 */
package apiv3.gen.listing

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("unused", "PropertyName")
class Restriction : Model<Restriction>(serializer()), JavaIoSerializable {
    var restrictionName: String? = null
    var restrictionValue: Boolean? = null

    companion object
}
