package unnamed

import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.tasks.tasksservice.UpdateTaskRequest
import apiv3.gen.tasks.tasksservice.UpdateTaskResponse
import snail.Observable

/** Completes or reopens tasks: one update per task, sending only its id and completed flag. */
class TaskCompletionUseCase(private val tasksService: TasksApi) {

    /** Gives the answers once every task is updated, or the first failure. */
    fun updateCompletionStatus(tasks: List<TaskV2>, completed: Boolean): Observable<List<UpdateTaskResponse>> {
        val result = Observable<List<UpdateTaskResponse>>()
        val answers = arrayOfNulls<UpdateTaskResponse>(tasks.size)
        var left = tasks.size
        var failed = false
        tasks.forEachIndexed { i, task ->
            val taskId = task.id ?: ""
            val request = UpdateTaskRequest().apply {
                taskID = taskId
                taskV2 = TaskV2().apply {
                    id = taskId
                    this.completed = completed
                }
            }
            tasksService.updateTask(taskId, request).subscribe(
                onNext = { response ->
                    synchronized(answers) {
                        answers[i] = response.result
                        left--
                        if (left == 0 && !failed) result.next(answers.filterNotNull())
                    }
                },
                onError = { error ->
                    synchronized(answers) {
                        if (!failed) { failed = true; result.error(error) }
                    }
                }
            )
        }
        return result
    }
}
