/*
 * Holds the request to assign a task to a user, and it is serialized through the Model base with
 * the serial names assignToUserId, taskId and userId. Every field is nullable and defaults to
 * null, so any of them can be left out.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AssignTaskRequest(
    @SerialName("assignToUserId")
    private var assignToUserID: String? = null,
    var experiments: List<String?>? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    @SerialName("taskId")
    var taskID: String? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
): Model<AssignTaskRequest>(AssignTaskRequest.serializer()), JavaIoSerializable {
    /**
     * assignToUserID is private, so after construction this setter is the only shown way to change
     * it.
     */
    fun setAssignToUserID(assignToUserID: String?) {
        this.assignToUserID = assignToUserID
    }
}
