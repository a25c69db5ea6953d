/*
 * Carries the contacts to create plus optional person and user ids, roles, experiments and a skip
 * flag, all null by default, so callers set only what they need.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

@Serializable
class BulkCreateContactsRequest(
    var contacts: List<Contact>? = null,
    var experiments: @Serializable(with = ExperimentsSerializer::class) List<String>? = null,
    var personId: String? = null,
    var roles: List<Role>? = null,
    var skipPreviouslyDeletedContacts: Boolean? = null,
    var userId: String? = null,
) : Model<BulkCreateContactsRequest>(BulkCreateContactsRequest.serializer()), JavaIoSerializable
