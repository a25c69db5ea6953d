/*
 * Carries a response status with optional Task and TaskV2 payloads, each defaulting to null, and
 * passes its generated serializer to Model.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tasks.tasks.api.Task
import apiv3.gen.tasks.tasks.api.TaskV2
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetTaskResponse(
  @JvmField var status: ResponseStatus? = null,
  @JvmField var task: Task? = null,
  @JvmField var taskV2: TaskV2? = null
) : Model<GetTaskResponse>(GetTaskResponse.serializer()), JavaIoSerializable {
  companion object
}
