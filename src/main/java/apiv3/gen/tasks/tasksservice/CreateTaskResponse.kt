/*
 * Response to task creation, pairing a ResponseStatus with Task and TaskV2 slots. All three start
 * null and use the kotlinx-generated serializer passed to Model.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tasks.tasks.api.Task
import apiv3.gen.tasks.tasks.api.TaskV2
import kotlinx.serialization.Serializable
import kotlinx.serialization.serializer
import utils.JavaIoSerializable

@Serializable
public class CreateTaskResponse : Model<CreateTaskResponse>(serializer()), JavaIoSerializable {
  public var status: ResponseStatus? = null

  public var task: Task? = null

  public var taskV2: TaskV2? = null
}
