/*
 * Carries the outcome of completing many tasks at once: an overall status, the resulting tasks,
 * the ids of failed tasks and a list of errors.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tasks.tasks.api.BulkResultError
import apiv3.gen.tasks.tasks.api.TaskV2
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CompleteBulkTasksResponse(
    var errors: List<BulkResultError>?  = null,
    var failedTaskIds: List<String?>?  = null,
    var status: ResponseStatus? = null,
    var tasks: List<TaskV2>?  = null
) : Model<CompleteBulkTasksResponse>(CompleteBulkTasksResponse.serializer()), JavaIoSerializable
