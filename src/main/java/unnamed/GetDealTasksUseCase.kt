/*
 * Fetches one deal's tasks as a suspend call. It builds a GetTasksRequest whose filter depends on
 * the completed flag, sorts with the default order, then waits on the observable's first answer.
 * Success and failure both resume the coroutine, wrapped as Resource.
 */
package unnamed

import apiv3.gen.tasks.tasksservice.GetTasksRequest
import apiv3.gen.tasks.tasksservice.GetTasksResponse
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** The tasks on one business tracker deal, open or completed, soonest due first. */
class GetDealTasksUseCase(private val tasksService: TasksApi) {

    /** Failures come back as Resource.error. */
    suspend fun getDealTasks(dealId: String, completed: Boolean): Resource<GetTasksResponse> {
        val request = GetTasksRequest().apply {
            // true selects the deal's completed tasks, and false selects its incomplete ones.
            filterQuery = if (completed) TaskFilterQueries.dealCompletedQuery(dealId) else TaskFilterQueries.dealInCompleteQuery(dealId)
            sort = listOf(TaskDefaults.defaultOrderBy())
        }
        // A continuation can be resumed only once, so this relies on getTasks answering with a
        // single onNext or onError.
        return suspendCoroutine { continuation ->
            tasksService.getTasks(request).subscribe(
                onNext = { continuation.resume(Resource.success(it.result)) },
                onError = { continuation.resume(Resource.error(it)) }
            )
        }
    }
}
