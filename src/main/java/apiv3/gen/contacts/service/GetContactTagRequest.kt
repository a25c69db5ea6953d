/*
 * Request payload for fetching a contact tag by tagID, carrying the same caller fields (personID,
 * userID, roles, experiments) as the contact request.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName maps personID, tagID and userID to the wire keys personId, tagId and userId.
 */
@Serializable
class GetContactTagRequest(
    var experiments: MutableList<String>? = null,
    @SerialName("personId") var personID: String? = null,
    var roles: MutableList<Role>? = null,
    @SerialName("tagId") var tagID: String? = null,
    @SerialName("userId") var userID: String? = null
): Model<GetContactTagRequest>(GetContactTagRequest.serializer()), JavaIoSerializable
