/*
 * Serializable request payload that names a task by ID and carries details about the calling user:
 * email, user ID, roles, user type with per-key overrides, experiment names and a mobile-app flag.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable with a null default, so keys missing from the input decode as null;
 * taskID and userID use the serial names taskId and userId.
 */
@Serializable
data class DeleteTaskRequest(
  var experiments: List<String>? = null,
  var isMobileApp: Boolean? = null,
  var roles: List<Role>? = null,
  @SerialName("taskId")
  var taskID: String? = null,
  var userEmail: String? = null,
  @SerialName("userId")
  var userID: String? = null,
  var userType: UserType? = null,
  var userTypeOverrides: Map<String, UserType?>? = null
) : Model<DeleteTaskRequest>(serializer()), JavaIoSerializable
