package com.cydevex.compass.tasksharing.usecases

import apiv3.ClientResponse
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.tasks.tasksservice.CreateTaskRequest
import apiv3.gen.tasks.tasksservice.CreateTaskResponse
import apiv3.gen.tasks.tasksservice.DeleteTaskRequest
import apiv3.gen.tasks.tasksservice.UpdateTaskRequest
import apiv3.gen.tasks.tasksservice.UpdateTaskResponse
import com.cydevex.corelibrary.utils.CompassException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import snail.Observable
import unnamed.TasksApi

/**
 * Creates, changes and deletes one task. A failed call comes back as a response whose status
 * carries the error's message (and code when the backend gave one), so callers check
 * status.message instead of catching.
 */
class TaskUseCase(private val taskService: TasksApi) {

    suspend fun createTask(task: TaskV2): CreateTaskResponse {
        val request = CreateTaskRequest().apply { taskV2 = task }
        return await(taskService.createTask(request)) { error -> CreateTaskResponse().apply { status = error } }
    }

    /** A task without an id cannot be sent; the answer then says so in its status. */
    suspend fun updateTask(task: TaskV2): UpdateTaskResponse {
        val taskId = task.id ?: return UpdateTaskResponse(status = ResponseStatus(message = "The task has no id"))
        val request = UpdateTaskRequest().apply {
            this.taskID = taskId
            this.taskV2 = task
        }
        return await(taskService.updateTask(taskId, request)) { error -> UpdateTaskResponse(status = error) }
    }

    /** True when the backend deleted the task; false for a task without id or a failed call. */
    suspend fun deleteTask(task: TaskV2): Boolean {
        val taskId = task.id ?: return false
        val request = DeleteTaskRequest().apply { this.taskID = taskId }
        return suspendCoroutine { continuation ->
            taskService.deleteTask(taskId, request).subscribe(
                onNext = { continuation.resume(it.result.status?.message.isNullOrEmpty()) },
                onError = { continuation.resume(false) }
            )
        }
    }

    // Relies on the Observable calling exactly one of onNext or onError for the request.
    private suspend fun <T> await(call: Observable<ClientResponse<T>>, failed: (ResponseStatus) -> T): T =
        suspendCoroutine { continuation ->
            call.subscribe(
                onNext = { continuation.resume(it.result) },
                onError = { error ->
                    val status = ResponseStatus(
                        code = (error as? CompassException)?.error?.code,
                        message = error.message ?: error.toString()
                    )
                    continuation.resume(failed(status))
                }
            )
        }
}
