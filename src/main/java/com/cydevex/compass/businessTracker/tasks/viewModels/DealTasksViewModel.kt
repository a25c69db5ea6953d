package com.cydevex.compass.businessTracker.tasks.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.deals.dealsservice.GetDealRequest
import apiv3.gen.people.api.person.Person
import apiv3.gen.tasks.tasks.api.TaskV2
import com.cydevex.compass.R
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.cydevex.compass.tasksharing.usecases.GetTeamMembersUseCase
import com.cydevex.compass.tasksharing.usecases.TaskUseCase
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import unnamed.ContactsApi
import unnamed.DealsApi
import unnamed.GetDealTasksUseCase
import unnamed.PersonCache
import unnamed.SessionHandler
import unnamed.TaskAnalytics
import unnamed.TaskViewState
import unnamed.TasksApi

/**
 * The deal screen's tasks section: the deal's open tasks (soonest due first) with their assignees,
 * a line telling how many are open ([noTaskCountString] when none, else [pendingCountString] with
 * the count), and completing or reopening a task from its check box.
 */
class DealTasksViewModel(
    private val dealId: String,
    private val noTaskCountString: String,
    private val pendingCountString: String,
    taskSharedViewModel: TaskViewState,
    tasksService: TasksApi,
    private val dealsService: DealsApi,
    contactsService: ContactsApi,
    private val teamMembersUseCase: GetTeamMembersUseCase,
    private val dealTasksUseCase: GetDealTasksUseCase,
    private val sessionManager: SessionHandler
) : ViewModel() {

    private val taskUseCase = TaskUseCase(tasksService)
    private val personCache = PersonCache()

    /** The deal's name, read before the tasks: a task opened from the section shows it with its due date. */
    private var dealName: String? = null

    /** The signed-in person; the task rows show no assignee for their own tasks. */
    val person: Person? get() = sessionManager.user?.person

    private val tasksData = MutableLiveData<List<TaskDTO>>()
    val tasks: LiveData<List<TaskDTO>> get() = tasksData

    private val tasksMessageData = MutableLiveData<String>()
    val tasksMessage: LiveData<String> get() = tasksMessageData

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingData

    private val refreshingData = MutableLiveData(false)
    val refreshing: LiveData<Boolean> get() = refreshingData

    /** The section's message (a string resource): loading, then, on a failure, the error. */
    private val messageData = MutableLiveData(R.string.deal_tasks_loading)
    val message: LiveData<Int> get() = messageData

    val emptyMessage: Int = R.string.deal_no_tasks
    val errorMessage: Int = R.string.deal_tasks_error

    /** Reads the deal's tasks again (after a task was added, changed or deleted). */
    val refreshTasks: () -> Unit = { load(refresh = true) }

    /** A task's check box: the task is completed or reopened, then the list is read again. */
    val changeTaskStatus: (TaskDTO, Boolean) -> Unit = { task, completed -> setCompleted(task, completed) }

    init {
        viewModelScope.launch {
            person?.let { me -> me.personID?.let { personCache.put(it, me) } }
            runCatching { teamMembersUseCase.getTeamMembers() }.getOrNull()?.members?.forEach { member ->
                member.person?.let { p -> p.personID?.let { personCache.put(it, p) } }
            }
            dealName = suspendCoroutine { c ->
                dealsService.getDeal(dealId, GetDealRequest()).subscribe(onNext = { c.resume(it.result.deal?.name) }, onError = { c.resume(null) })
            }
            load(refresh = false)
        }
    }

    private fun load(refresh: Boolean) {
        viewModelScope.launch {
            (if (refresh) refreshingData else loadingData).value = true
            val result = dealTasksUseCase.getDealTasks(dealId, completed = false)
            if (result.status == Resource.Status.SUCCESS) {
                val found = result.data?.taskV2s.orEmpty()
                tasksData.value = found.map { toDto(it) }
                val count = result.data?.totalResults ?: found.size
                tasksMessageData.value = if (count == 0) noTaskCountString else String.format(pendingCountString, count)
            } else {
                messageData.value = errorMessage
            }
            (if (refresh) refreshingData else loadingData).value = false
        }
    }

    private fun setCompleted(task: TaskDTO, completed: Boolean) {
        viewModelScope.launch {
            val response = taskUseCase.updateTask(task.task.apply { this.completed = completed })
            if (response.status?.message.isNullOrEmpty()) {
                if (completed) TaskAnalytics.logDealTaskCompleted(dealId)
            } else {
                messageData.value = errorMessage
            }
            load(refresh = true)
        }
    }

    private fun toDto(task: TaskV2) = TaskDTO(
        task,
        TaskLinkedResource.LinkedToBTFolder(dealId = dealId, dealName = dealName),
        task.assignedToID?.let { personCache[it] },
        null
    )
}
