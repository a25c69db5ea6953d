/*
 * Serializable response payload pairing a ResponseStatus with the ID of the task it concerns.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Both fields default to null, and taskID is read and written under the serial name taskId.
 */
@Serializable
data class DeleteTaskResponse(
  var status: ResponseStatus? = null,
  @SerialName("taskId")
  var taskID: String? = null
) : Model<DeleteTaskResponse>(serializer()), JavaIoSerializable
