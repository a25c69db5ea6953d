/*
 * Carries the reply to a task listing request: tasks as both Task and TaskV2 lists, enrichment
 * errors, a bulk result, a status and a total count.
 */
package apiv3.gen.tasks.tasksservice

import apiv3.Model
import apiv3.gen.common.application.BulkResult
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tasks.tasks.api.Task
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.tasks.workflows.api.WorkflowEnrichError
import kotlinx.serialization.Serializable as Serializable2
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a decoded response may leave any of them unset.
 */
@Serializable2
class GetTasksResponse(
    var enrichErrors: List<WorkflowEnrichError>? = null,
    var result: BulkResult? = null,
    var status: ResponseStatus? = null,
    var taskV2s: List<TaskV2>? = null,
    var tasks: List<Task>? = null,
    var totalResults: Int? = null,
) : Model<GetTasksResponse>(serializer()), JavaIoSerializable {

    companion object
}
