/*
 * Optional id and name; while null, toJson leaves them out of the output.
 */
package apiv3.gen.contacts.api.organization

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class Organization(
    var id: String? = null,
    var name: String? = null,
) : Model<Organization>(serializer()), JavaIoSerializable {
    companion object
}
