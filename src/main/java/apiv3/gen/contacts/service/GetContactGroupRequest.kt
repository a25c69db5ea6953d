/*
 * Request model for fetching one contact group by group ID, with optional person, user and role
 * fields; Model receives this class's generated kotlinx serializer.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetContactGroupRequest : Model<GetContactGroupRequest>(GetContactGroupRequest.serializer()), JavaIoSerializable {
    /**
     * The wire keys end in "Id" while the Kotlin properties end in "ID".
     */
    @SerialName("groupId")
    var groupID: String? = null
    @SerialName("personId")
    var personID: String? = null
    var roles: List<Role>? = null
    @SerialName("userId")
    var userID: String? = null
}
