/*
 * Request payload for looking up one contact, carrying identifiers, caller roles, experiments and
 * flags, each nullable and null by default.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName maps contactID, personID and userID to the wire keys contactId, personId and userId.
 */
@Serializable
class GetContactRequest(
    @SerialName("contactId") var contactID: String? = null,
    var experiments: MutableList<String>? = null,
    var includeNextOutReach: Boolean? = null,
    @SerialName("personId") var personID: String? = null,
    var roles: MutableList<Role>? = null,
    var userEmail: String? = null,
    @SerialName("userId") var userID: String? = null,
    var withArchived: Boolean? = null
): Model<GetContactRequest>(GetContactRequest.serializer()), JavaIoSerializable
