/*
 * Request model for listing contact groups, with a free-text query plus person, user and role
 * fields, all nullable and null by default.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetContactGroupsRequest : Model<GetContactGroupsRequest>(GetContactGroupsRequest.serializer()), JavaIoSerializable {
    /**
     * JSON uses personId and userId, unlike the property spellings.
     */
    @SerialName("personId")
    var personID: String? = null
    var query: String? = null
    var roles: List<Role>? = null
    @SerialName("userId")
    var userID: String? = null
}
