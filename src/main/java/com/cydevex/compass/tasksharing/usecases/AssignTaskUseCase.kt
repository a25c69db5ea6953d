package com.cydevex.compass.tasksharing.usecases

import apiv3.gen.people.api.person.Person
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.tasks.tasksservice.AssignTaskRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.TasksApi

/** Gives a task to a person. */
class AssignTaskUseCase(private val tasksService: TasksApi) {

    /**
     * True when the backend took the assignment. Nothing is sent, and false comes back, for a task
     * without id or an assignee without person id.
     */
    suspend fun assignTask(task: TaskV2, assignedTo: Person?): Boolean {
        val taskId = task.id ?: return false
        val personId = assignedTo?.personID ?: return false
        val request = AssignTaskRequest().apply {
            this.taskID = taskId
            setAssignToUserID(personId)
        }
        return suspendCoroutine { continuation ->
            tasksService.assignTask(taskId, request).subscribe(
                onNext = {
                    val ok = it.result.status?.message.isNullOrEmpty()
                    if (ok) {
                        task.assignedToID = personId
                    }
                    continuation.resume(ok)
                },
                onError = { continuation.resume(false) }
            )
        }
    }
}
