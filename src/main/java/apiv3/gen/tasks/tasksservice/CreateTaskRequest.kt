/*
 * Request payload for creating a task: Task and TaskV2 slots plus caller context such as app
 * version, experiments, roles and user type. Every property is nullable and starts null, and the
 * kotlinx-generated serializer is handed to Model.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.tasks.tasks.api.Task
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import utils.JavaIoSerializable

@Serializable
public class CreateTaskRequest : Model<CreateTaskRequest>(serializer()), JavaIoSerializable {
  public var appVersion: String? = null

  public var experiments: List<String>? = null

  public var isMobileApp: Boolean? = null

  public var roles: List<Role>? = null

  public var task: Task? = null

  public var taskV2: TaskV2? = null

  /**
   * Serialized under the key teamId rather than the property name.
   */
  @SerialName("teamId")
  public var teamID: String? = null

  public var userEmail: String? = null

  @SerialName("userId")
  public var userID: String? = null

  public var userType: UserType? = null

  public var userTypeOverrides: Map<String, UserType?>? = null
}
