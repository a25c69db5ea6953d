/*
 * Carries a task update, given as Task or TaskV2, along with caller context; the generated kotlinx
 * serializer is passed to Model.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.tasks.tasks.api.Task
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property is nullable and defaults to null, so any may be omitted; taskID and userID use
 * the JSON keys taskId and userId.
 */
@Serializable
class UpdateTaskRequest(
    var appVersion: String? = null,
    var experiments: MutableList<String>? = null,
    var isMobileApp: Boolean? = null,
    var roles: MutableList<Role>? = null,
    var task: Task? = null,
    @SerialName("taskId")
    var taskID: String? = null,
    var taskV2: TaskV2? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: MutableMap<String, UserType?>? = null
) : Model<UpdateTaskRequest>(serializer()), JavaIoSerializable
