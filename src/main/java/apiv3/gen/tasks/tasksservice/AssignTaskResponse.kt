/*
 * Holds the result of a task assignment as one nullable status, serialized through the Model base.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AssignTaskResponse(
    var status: ResponseStatus? = null
): Model<AssignTaskResponse>(AssignTaskResponse.serializer()), JavaIoSerializable
