/*
 * Request naming a contact to delete plus person, user and role identifiers; each field defaults
 * to null when omitted.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import utils.JavaIoSerializable

@kotlinx.serialization.Serializable
class DeleteContactRequest(
    var contactId: String? = null,
    var personId: String? = null,
    var roles: List<Role>? = null,
    var userId: String? = null
) : Model<DeleteContactRequest>(serializer()), JavaIoSerializable {

    companion object
}
