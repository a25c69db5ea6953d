/*
 * Holds an update-contact request: an optional Contact plus the identifiers, roles, user email and
 * experiment list sent with it, all nullable and defaulting to null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.ExperimentsSerializer
import utils.JavaIoSerializable

/**
 * Model receives this class's generated serializer, which uses ExperimentsSerializer for
 * experiments alone. The three ID properties use wire names ending in a lowercase "d".
 */
@Serializable
class UpdateContactRequest(
    var contact: Contact? = null,
    @SerialName("contactId") var contactID: String? = null,
    // Encoded with a dedicated serializer rather than the default list serializer
    @Serializable(with = ExperimentsSerializer::class) var experiments: List<String>? = null,
    @SerialName("personId") var personID: String? = null,
    var roles: List<Role>? = null,
    var userEmail: String? = null,
    @SerialName("userId") var userID: String? = null
) : Model<UpdateContactRequest>(UpdateContactRequest.serializer()), JavaIoSerializable
