/*
 * Holds an unarchive-contact request whose fields are all nullable and default to null. On the
 * wire, contactID, personID and userID use the names contactId, personId and userId.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The class's generated serializer is passed to the Model base class.
 */
@Serializable
class UnarchiveContactRequest(
    @SerialName("contactId") var contactID: String? = null,
    @SerialName("personId") var personID: String? = null,
    var roles: List<Role>? = null,
    @SerialName("userId") var userID: String? = null
) : Model<UnarchiveContactRequest>(UnarchiveContactRequest.serializer()), JavaIoSerializable
