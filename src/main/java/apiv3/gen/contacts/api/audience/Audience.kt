/*
 * Audience id and name, each an optional string left null when the JSON omits it.
 */
package apiv3.gen.contacts.api.audience

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Audience(
    var id: String? = null,
    var name: String? = null,
) : Model<Audience>(serializer()), JavaIoSerializable {
    companion object
}
