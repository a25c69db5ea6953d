package com.cydevex.compass.tasksharing.usecases

import androidx.lifecycle.MutableLiveData
import apiv3.gen.common.application.Pagination
import apiv3.gen.common.application.ResourceType
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.service.GetContactsFilter
import apiv3.gen.contacts.service.GetContactsRequest
import apiv3.gen.deals.dealsservice.Deal
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.tasks.tasksservice.AssignedToFilter
import apiv3.gen.tasks.tasksservice.GetTasksRequest
import apiv3.gen.tasks.tasksservice.GetTasksResponse
import apiv3.gen.tasks.tasksservice.TaskOrderBy
import apiv3.gen.tasks.tasksservice.TaskSortableFields
import apiv3.gen.tasks.tasksservice.TasksFilterQuery
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.cydevex.compass.tasksharing.viewtasks.TaskFilterModel
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ContactsApi
import unnamed.DealsApi
import unnamed.PersonCache
import unnamed.SessionHandler
import unnamed.TaskViewState
import unnamed.TasksApi

/**
 * One list of tasks (a tab or a section): the tasks matching filterQuery, sorted by orderBy, with
 * each task's linked contact or deal and its assignee (from personCache) resolved for display.
 * With incomplete, the list is read a page at a time and loadMore reads the next page; otherwise
 * one page is all it holds. Loads run in scope, and a new load cancels the one running.
 */
class GetTasksListUseCase(
    private val sessionManager: SessionHandler,
    private val tasksService: TasksApi,
    private val dealsService: DealsApi,
    private val contactsService: ContactsApi,
    private val scope: CoroutineScope,
    private val filterQuery: TasksFilterQuery,
    private val personCache: PersonCache,
    private val orderBy: ArrayList<TaskOrderBy>,
    val incomplete: Boolean = false,
    val taskFilterName: String = "",
    val taskViewState: TaskViewState? = null
) {
    val tasks = MutableLiveData<List<TaskDTO>>()
    /** Total of matching tasks on the backend, not only those read so far; null before a load. */
    val taskCount = MutableLiveData<Int?>(null)
    /** The last failure's message; the view resets it to "" once shown. */
    val errorMessage = MutableLiveData("")
    var isExpanded: Boolean = true

    private var sort: List<TaskOrderBy> = orderBy
    private var loadJob: Job? = null
    private var totalResults: Int? = null

    /** Reads the list again from its first page. */
    fun refresh() {
        load(from = 0)
    }

    /** Reads the next page; nothing when the list is not paged, a load runs or all are read. */
    fun loadMore() {
        val read = tasks.value?.size ?: 0
        val total = totalResults ?: return
        if (!incomplete || loadJob?.isActive == true || read >= total) return
        load(from = read)
    }

    /** Keeps only tasks of the selected types and assignees (none selected: no limit), and reloads. */
    fun applyFilter(filterModel: TaskFilterModel, sortField: TaskSortableFields) {
        filterQuery.types = filterModel.selectedTypes.takeIf { it.isNotEmpty() }
        filterQuery.assignedTo = filterModel.selectedAssignees.takeIf { it.isNotEmpty() }?.let { ids ->
            AssignedToFilter().apply { setIds(ids) }
        }
        refresh()
    }

    /** As applyFilter, and orders the list by sortField, ascending. */
    fun applyFilterAndSort(filterModel: TaskFilterModel, sortField: TaskSortableFields) {
        sort = listOf(TaskOrderBy().apply {
            orderAsc = true
            orderBy = sortField
        })
        applyFilter(filterModel, sortField)
    }

    private fun load(from: Int) {
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                val response = fetchTasks(from)
                val page = toDtos(response.taskV2s.orEmpty())
                totalResults = response.totalResults ?: (from + page.size)
                tasks.value = if (from == 0) page else tasks.value.orEmpty() + page
                taskCount.value = totalResults
            } catch (e: Exception) {
                if (e is kotlinx.coroutines.CancellationException) throw e
                errorMessage.value = e.message ?: e.toString()
            }
        }
    }

    private suspend fun fetchTasks(from: Int): GetTasksResponse {
        val request = GetTasksRequest().apply {
            userId = sessionManager.user?.personId
            filterQuery = this@GetTasksListUseCase.filterQuery
            sort = this@GetTasksListUseCase.sort
            pagination = Pagination().apply {
                skip = from
                limit = PAGE_SIZE
            }
        }
        return suspendCancellableCoroutine { continuation ->
            tasksService.getTasks(request).subscribe(
                onNext = { continuation.resume(it.result) },
                onError = { continuation.resumeWithException(it) }
            )
        }
    }

    /** The first primary resource names what a task is linked to. */
    private fun linkOf(task: TaskV2) = task.primaryResources?.firstOrNull()

    private suspend fun toDtos(page: List<TaskV2>): List<TaskDTO> {
        val contactIds = page.mapNotNull { task -> linkOf(task)?.takeIf { it.resourceType == ResourceType.CONTACT }?.resourceId }.distinct()
        val dealIds = page.mapNotNull { task -> linkOf(task)?.takeIf { it.resourceType == ResourceType.DEAL }?.resourceId }.distinct()
        val contacts = if (contactIds.isEmpty()) emptyMap() else fetchContacts(contactIds)
        val deals = if (dealIds.isEmpty()) emptyMap() else fetchDeals(dealIds)
        return page.map { task ->
            val link = linkOf(task)
            val linked = when (link?.resourceType) {
                ResourceType.CONTACT -> contacts[link.resourceId]?.let { TaskLinkedResource.LinkedToContact(it) }
                ResourceType.DEAL -> TaskLinkedResource.LinkedToBTFolder(deals[link.resourceId], link.resourceId, deals[link.resourceId]?.name)
                else -> null
            } ?: TaskLinkedResource.LinkedToNone.NONE
            TaskDTO(task, linked, task.assignedToID?.let { personCache[it] }, null)
        }
    }

    /** Contacts by id; the ones that could not be read are missing from the map. */
    private suspend fun fetchContacts(ids: List<String>): Map<String, Contact> {
        val personId = sessionManager.user?.personId ?: ""
        val request = GetContactsRequest().apply {
            userID = personId
            pageSize = ids.size
            filter = GetContactsFilter().apply { contactIDs = ids }
        }
        return suspendCancellableCoroutine { continuation ->
            contactsService.getContacts(personId, request, null).subscribe(
                onNext = { response ->
                    continuation.resume(response.result.contacts.orEmpty().filter { it.id != null }.associateBy { it.id!! })
                },
                onError = { continuation.resume(emptyMap()) }
            )
        }
    }

    /** Deals by id; the ones that could not be read are missing from the map. */
    private suspend fun fetchDeals(ids: List<String>): Map<String, Deal> {
        val request = GetDealsRequest().apply {
            userID = sessionManager.user?.personId
            dealIds = ids
        }
        return suspendCancellableCoroutine { continuation ->
            dealsService.getDeals(request).subscribe(
                onNext = { response ->
                    continuation.resume(response.result.deals.orEmpty().filter { it.id != null }.associateBy { it.id!! })
                },
                onError = { continuation.resume(emptyMap()) }
            )
        }
    }

    private companion object {
        const val PAGE_SIZE = 25
    }
}
