/*
 * A serializable request model for creating a contact, with an optional contact, auto-merge scope,
 * experiments, roles, ACL sync flag and user identity fields. Every property defaults to null, and
 * autoMergeScope is read and written through AutoMergeScope's ScopeSerializer.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ListValueSerializer
import utils.JavaIoSerializable

@Serializable
class CreateContactRequest(

    /**
     * autoMergeScope
     */
    @Serializable(with = AutoMergeScope.ValueLookup.ScopeSerializer::class)
    var autoMergeScope: AutoMergeScope? = null,

    /**
     * contact
     */
    var contact: Contact? = null,

    /**
     * experiments
     */
    @Serializable(with = ListValueSerializer::class)
    var experiments: List<String>? = null,

    /**
     * personId
     */
    @SerialName("personId")
    var personID: String? = null,

    /**
     * roles
     */
    var roles: List<Role>? = null,

    /**
     * syncAcl
     */
    var syncAcl: Boolean? = null,

    /**
     * userEmail
     */
    var userEmail: String? = null,

    /**
     * userId
     */
    @SerialName("userId")
    var userID: String? = null
) : Model<CreateContactRequest>(serializer()), JavaIoSerializable {

    companion object
}
