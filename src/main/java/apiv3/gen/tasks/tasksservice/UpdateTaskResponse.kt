/*
 * Carries the result of a task update: a status and the task as Task or TaskV2.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tasks.tasks.api.Task
import apiv3.gen.tasks.tasks.api.TaskV2
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All fields default to null, so missing JSON keys decode as null.
 */
@Serializable
class UpdateTaskResponse(
    var status: ResponseStatus? = null,
    var task: Task? = null,
    var taskV2: TaskV2? = null
) : Model<UpdateTaskResponse>(serializer()), JavaIoSerializable
