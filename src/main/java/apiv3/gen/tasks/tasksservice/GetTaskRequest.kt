/*
 * Holds the parameters for fetching one task: the task id, the caller's identity, roles and user
 * type, and client details such as app version and experiments. Every field is nullable and
 * defaults to null.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName keeps the JSON keys taskId and userId, while the Kotlin properties spell ID in
 * capitals.
 */
@Serializable
class GetTaskRequest(
  @JvmField var appVersion: String? = null,
  @JvmField var experiments: List<String>? = null,
  @JvmField var isMobileApp: Boolean? = null,
  @JvmField var roles: List<Role>? = null,
  @SerialName("taskId") @JvmField var taskID: String? = null,
  @JvmField var userEmail: String? = null,
  @SerialName("userId") @JvmField var userID: String? = null,
  @JvmField var userType: UserType? = null,
  @JvmField var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetTaskRequest>(GetTaskRequest.serializer()), JavaIoSerializable {
  companion object
}
