/*
 * Carries a tag plus the caller's roles, user and person ids, and hands its own generated
 * serializer to the Model base.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.Tag
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

@Serializable
class CreateContactTagRequest : Model<CreateContactTagRequest>(CreateContactTagRequest.serializer()), JavaIoSerializable {
    /**
     * This list uses ExperimentsSerializer in place of the default list encoding.
     */
    @Serializable(with = ExperimentsSerializer::class)
    var experiments: List<String>? = null
    var personId: String? = null
    var roles: List<Role>? = null
    var tag: Tag? = null
    var userId: String? = null
}
