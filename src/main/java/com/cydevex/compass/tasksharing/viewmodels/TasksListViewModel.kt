/*
 * Drives a task list screen by building one GetTasksListUseCase per tab. All tabs share the same
 * services, viewModelScope, PersonCache and TaskViewState. The constructor assigns every use case,
 * and a coroutine started in init fills the person cache from the logged-in user and team members.
 * That coroutine then runs the first refreshVisibleTasks and sets loaded. After that, each
 * assignment to filterModel or sortField refreshes again, and the screen type and sort field
 * decide which tab labels are pushed to taskSharedViewModel.tasks.
 */
package com.cydevex.compass.tasksharing.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.people.api.person.Person
import apiv3.gen.tasks.tasksservice.TaskOrderBy
import apiv3.gen.tasks.tasksservice.TaskSortableFields
import apiv3.gen.tasks.tasksservice.TasksFilterQuery

import com.cydevex.compass.tasksharing.fragments.TasksListScreenType
import com.cydevex.compass.tasksharing.usecases.GetTasksListUseCase
import com.cydevex.compass.tasksharing.usecases.GetTeamMembersUseCase
import com.cydevex.compass.tasksharing.usecases.TaskUseCase
import com.cydevex.compass.tasksharing.viewtasks.TaskFilterModel

import java.util.ArrayList

import kotlinx.coroutines.launch

import unnamed.ContactsApi
import unnamed.DealsApi
import unnamed.PersonCache
import unnamed.SessionHandler
import unnamed.TaskDefaults
import unnamed.TaskFilterQueries
import unnamed.TaskViewState
import unnamed.TasksApi

/**
 * The screenType is fixed for the view model's life, so it picks both the tab set and the contact
 * or deal id baked into those queries.
 */
class TasksListViewModel(
    private val sessionManager: SessionHandler,
    private val screenType: TasksListScreenType,
    private val tasksService: TasksApi,
    private val dealsService: DealsApi,
    private val contactsService: ContactsApi,
    private val taskSharedViewModel: TaskViewState
):ViewModel(){

    // ─── Filter state ───────────────────────────────────────────────────────────
    var filterModel: TaskFilterModel = TaskFilterModel(emptyList(), emptyList())
        set(value) {
            // Every assignment triggers a refresh, even when the new model equals the old one.
            field = value
            refreshVisibleTasks()
        }

    /**
     * For example, two selected types and one selected assignee give a badge count of 3.
     */
    val activeFilterCount: Int
        get() = filterModel.selectedTypes.size + filterModel.selectedAssignees.size

    /**
     * Becomes true only after the init coroutine has filled the cache and run the first refresh;
     * it stays false if getTeamMembers throws.
     */
    var loaded: Boolean = false

    /**
     * Starts from the field of TaskDefaults.defaultOrderBy(); the !! throws during construction if
     * that default has no orderBy.
     */
    var sortField:TaskSortableFields = TaskDefaults.defaultOrderBy().orderBy!!
        set(value) {
            field = value
            // The property initializer bypasses this setter, so only later assignments refresh.
            refreshVisibleTasks()
        }

    // ─── Person cache ─────────────────────────────────────────────────────────

    private val personCache = PersonCache()
    /**
     * Its results are copied into personCache at startup, keyed by personID.
     */
    private val teamMembersUseCase = GetTeamMembersUseCase(contactsService, sessionManager)

    /**
     * Read from the session on every access rather than stored, so it follows the current user.
     */
    private val loggedInPerson: Person?
        get() = sessionManager.user?.person

    // ─── Repository ───────────────────────────────────────────────────────────

    val taskRepository = TaskUseCase(tasksService)

    // ─── Use cases ────────────────────────────────────────────────────────────

    var uncategorizedTasks: GetTasksListUseCase
        /**
         * All eleven use cases are assigned in init, so refreshVisibleTasks must not run before
         * those assignments finish.
         */
        private set
    var overdueTasks: GetTasksListUseCase
        private set
    var todayTasks: GetTasksListUseCase
        private set
    var tomorrowTasks: GetTasksListUseCase
        private set
    var upcomingTasks: GetTasksListUseCase
        private set
    var noDueDateTasks: GetTasksListUseCase
        private set
    var completedTasks: GetTasksListUseCase
        private set
    var contactInCompleteTasks: GetTasksListUseCase
        private set
    var contactCompletedTasks: GetTasksListUseCase
        private set
    var dealInCompleteTasks: GetTasksListUseCase
        private set
    var dealCompletedTasks: GetTasksListUseCase
        private set

    /**
     * ViewAllTasks applies filterModel and sortField to the due-date tabs. The completed, contact
     * and deal tabs ignore both and only call refresh.
     */
    fun refreshVisibleTasks() {
        when(screenType){
            is TasksListScreenType.ViewAllTasks -> {
                // Sorting by CREATED_AT collapses the list into one Uncategorized section, and any
                // other field gives five due-date sections. With DUE_AT, for example, labels
                // Overdue through No due date are published and five use cases are filtered.
                if(sortField == TaskSortableFields.CREATED_AT) {
                    uncategorizedTasks.applyFilter(filterModel, sortField)
                    taskSharedViewModel.tasks.setValue(listOf(
                        "Uncategorized"))
                } else {
                    taskSharedViewModel.tasks.setValue(listOf(
                        "Overdue", "Today", "Tomorrow", "Upcoming", "No due date"))

                    // Only overdue and upcoming use applyFilterAndSort; today, tomorrow and
                    // no-due-date use applyFilter with the same arguments.
                    overdueTasks.applyFilterAndSort(filterModel, sortField)
                    todayTasks.applyFilter(filterModel, sortField)
                    tomorrowTasks.applyFilter(filterModel, sortField)
                    upcomingTasks.applyFilterAndSort(filterModel, sortField)
                    noDueDateTasks.applyFilter(filterModel, sortField)
                }
                // Runs on both ViewAllTasks branches, whatever the sort field.
                completedTasks.refresh()
            }
            is TasksListScreenType.ViewAllCompletedTasks -> {
                taskSharedViewModel.tasks.setValue(listOf(
                    "Completed"))
                completedTasks.refresh()
            }
            is TasksListScreenType.TasksForContact -> {
                // The labels put Completed before InComplete, while the refreshes below run in the
                // opposite order.
                taskSharedViewModel.tasks.setValue(listOf(
                    "Contact Completed",
                    "Contact InComplete"))
                contactInCompleteTasks.refresh()
                contactCompletedTasks.refresh()
            }
            is TasksListScreenType.TasksForDeal -> {
                // Same pattern as the contact screen, but with the deal-scoped use cases.
                taskSharedViewModel.tasks.setValue(listOf(
                    "Deal Completed",
                    "Deal InComplete"))
                dealInCompleteTasks.refresh()
                dealCompletedTasks.refresh()
            }
        }
    }

    // ─── Init ─────────────────────────────────────────────────────────────────

    init {
        // The cache is seeded before the first refresh, so the use cases that share personCache
        // see the logged-in user and team members from their first load.
        viewModelScope.launch {
            loggedInPerson?.personID?.let { personId ->
                loggedInPerson?.let { personCache.put(personId, it) }
            }

            // Despite its name this holds the team-members response, and a null members list
            // simply adds nobody.
            val allTasksWithoutAssigned = teamMembersUseCase.getTeamMembers()

            allTasksWithoutAssigned.members?.forEach { teamMember ->
                val person = teamMember.person
                // Members without a person or personID are skipped.
                person?.personID?.let { personId ->
                    personCache.put(personId, person)
                }
            }

            refreshVisibleTasks()

            loaded = true
        }

        // ── Due-date tabs ─────────────────────────────────────────────────────
        uncategorizedTasks = createUseCase(
            TaskFilterQueries.uncategorizedQuery(),
            true,
            "Uncategorized"
        )

        // Each due-date tab passes incomplete as true and keeps the default single-entry order
        // list.
        overdueTasks = createUseCase(
            TaskFilterQueries.overdueQuery(),
            true,
            "Overdue"
        )

        todayTasks = createUseCase(
            TaskFilterQueries.todayQuery(),
            true,
            "Today"
        )

        tomorrowTasks = createUseCase(
            TaskFilterQueries.tomorrowQuery(),
            true,
            "Tomorrow"
        )

        upcomingTasks = createUseCase(
            TaskFilterQueries.upcomingQuery(),
            true,
            "Upcoming"
        )

        noDueDateTasks = createUseCase(
            TaskFilterQueries.noDueDateQuery(),
            true,
            "No due date"
        )

        completedTasks = createUseCase(
            TaskFilterQueries.completedQuery(),
            true,
            "Completed"
        )

        // ── Contact tabs ──────────────────────────────────────────────────────
        val contactId = (screenType as? TasksListScreenType.TasksForContact)?.contact?.id ?: ""

        // On non-contact screens contactId is an empty string; these use cases are still built but
        // never refreshed there.
        contactInCompleteTasks = createUseCase(
            TaskFilterQueries.contactInCompleteQuery(contactId),
            true,
            "Contact InComplete",
            arrayListOf(
                TaskOrderBy().apply {
                    // Open contact tasks list the earliest due date first.
                    orderAsc = true
                    orderBy = TaskSortableFields.DUE_AT
                }
            )
        )

        // Reads the same contact id again for the completed query.
        val contactIdEndDate = (screenType as? TasksListScreenType.TasksForContact)?.contact?.id ?: ""

        contactCompletedTasks = createUseCase(
            TaskFilterQueries.contactCompletedQuery(contactIdEndDate),
            false,
            "Contact Completed",
            arrayListOf(
                TaskOrderBy().apply {
                    // Completed contact tasks list the most recently completed first.
                    orderAsc = false
                    orderBy = TaskSortableFields.COMPLETED_AT
                }
            )
        )

        // ── Deal tabs ─────────────────────────────────────────────────────────
        val dealId = (screenType as? TasksListScreenType.TasksForDeal)?.dealTaskNavData?.dealId ?: ""

        // As with contacts, dealId is an empty string off the deal screen, and this tab is
        // refreshed only on TasksForDeal.
        dealInCompleteTasks = createUseCase(
            TaskFilterQueries.dealInCompleteQuery(dealId),
            true,
            "Deal InComplete",
            arrayListOf(
                TaskOrderBy().apply {
                    // Open deal tasks list the earliest due date first.
                    orderAsc = true
                    orderBy = TaskSortableFields.DUE_AT
                }
            )
        )

        // Reads the same deal id again for the completed query.
        val dealIdEndDate = (screenType as? TasksListScreenType.TasksForDeal)?.dealTaskNavData?.dealId ?: ""

        dealCompletedTasks = createUseCase(
            TaskFilterQueries.dealCompletedQuery(dealIdEndDate),
            false,
            "Deal Completed",
            arrayListOf(
                TaskOrderBy().apply {
                    // Completed deal tasks list the most recently completed first.
                    orderAsc = false
                    orderBy = TaskSortableFields.COMPLETED_AT
                }
            )
        )
    }

    // ─── Helpers ──────────────────────────────────────────────────────────────

    private fun createUseCase(
        query: TasksFilterQuery,
        incomplete: Boolean = false,
        label:String="",
        list:ArrayList<TaskOrderBy> = arrayListOf(TaskDefaults.defaultOrderBy())
    ): GetTasksListUseCase {
        // Each call gets a fresh default order list holding one TaskDefaults.defaultOrderBy()
        // entry. The label becomes taskFilterName and should match the strings published to
        // taskSharedViewModel.tasks.
        return GetTasksListUseCase(
            sessionManager = sessionManager,
            tasksService = tasksService,
            dealsService = dealsService,
            contactsService = contactsService,
            scope = viewModelScope,
            filterQuery = query,
            personCache = personCache,
            orderBy = list,
            incomplete = incomplete,
            taskFilterName = label,
            taskViewState = taskSharedViewModel
        )
    }

}
