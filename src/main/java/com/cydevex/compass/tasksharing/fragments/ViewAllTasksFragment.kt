/*
 * Builds a task-list screen from the "screenType" argument. The type sets the toolbar title, the
 * deal id and origin label given to each list, and which use case fills which TasksListView. Lists
 * start hidden and show only when their use case's filter name is among the task view model's
 * labels. A refresh comes from a list's callback, or from a KEY_TASKS_NEED_REFRESH flag that
 * returning screens set on this entry's saved state. The flag is reset after each refresh so it
 * acts once.
 */
package com.cydevex.compass.tasksharing.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.cydevex.compass.R
import com.cydevex.compass.factories.taskViewModel
import com.cydevex.compass.factories.tasksListViewModel
import com.cydevex.compass.fragments.BaseFragment
import com.cydevex.compass.tasksharing.helpers.views.TasksListView
import com.cydevex.compass.tasksharing.usecases.GetTasksListUseCase
import com.cydevex.compass.tasksharing.viewmodels.TasksListViewModel
import unnamed.AppComponent
import unnamed.FragmentTasksListBinding
import unnamed.TaskCompletionUseCase
import unnamed.ViewAllTasksFragmentArgs
import unnamed.ViewModelFactory
import unnamed.setVisible

/**
 * The task lists of one screen type ("screenType"): a contact's or a deal's open and completed
 * tasks, or all the user's tasks by due date and the completed ones. Each list is a TasksListView
 * (accordion, check box completes a task); the add button opens the add task screen for the
 * contact or deal. Lists are read again when a task was added or changed.
 */
class ViewAllTasksFragment : BaseFragment() {

    /**
     * This reads the navigation args lazily, so requireArguments throws if it is first touched
     * before arguments are attached.
     */
    private val screenType: TasksListScreenType by lazy {
        ViewAllTasksFragmentArgs.fromBundle(requireArguments()).screenType
    }

    private val viewModel: TasksListViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelFactory {
                val factory = AppComponent.from(requireContext()).viewModelFactory()
                // The factory runs only when the provider holds no TasksListViewModel for this
                // fragment yet.
                factory.tasksListViewModel(screenType, factory.taskViewModel())
            }
        )[TasksListViewModel::class.java]
    }

    private lateinit var binding: FragmentTasksListBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentTasksListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.tasksToolbar
        // A contact's first and last names are joined with a space and null parts are dropped. For
        // example, firstName "Ann" with a null lastName gives "Ann", and both null give the
        // generic tasks title.
        toolbar.title = when (val type = screenType) {
            is TasksListScreenType.TasksForDeal -> type.dealTaskNavData.dealName ?: getString(R.string.tasks)
            is TasksListScreenType.TasksForContact -> listOfNotNull(type.contact.firstName, type.contact.lastName).joinToString(" ").ifEmpty { getString(R.string.tasks) }
            else -> getString(R.string.tasks)
        }
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow_blue)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }

        val core = AppComponent.from(requireContext()).coreLibraryFactory
        // With no signed-in person the lists are never bound, though the label observer can still
        // make them visible.
        val me = core.sessionManager.user?.person
        val completion = TaskCompletionUseCase(core.apiServices.createTasksApi())
        // The origin label is "deal", "contact" or "tasks_page"; only deal screens pass a deal id.
        val (dealId, origin) = when (val type = screenType) {
            is TasksListScreenType.TasksForDeal -> type.dealTaskNavData.dealId to "deal"
            is TasksListScreenType.TasksForContact -> null to "contact"
            else -> null to "tasks_page"
        }
        val permitted = (screenType as? TasksListScreenType.TasksForDeal)?.dealTaskNavData?.permittedMembers
        val lists = listsOf()
        // All lists start hidden; from then on only the label observer decides which are shown.
        lists.forEach { (_, list) -> list.setVisible(false) }
        if (me != null) {
            // Every list gets refreshVisibleTasks as its callback.
            lists.forEach { (useCase, list) ->
                list.bindToUseCase(viewLifecycleOwner, useCase, completion, me, null, dealId, origin,
                    { viewModel.refreshVisibleTasks() }, null)
            }
        }
        // the shared task state names the lists this screen type shows
        @Suppress("UNCHECKED_CAST")
        AppComponent.from(requireContext()).viewModelFactory().taskViewModel().tasks.observe(viewLifecycleOwner) { labels ->
            val shown = (labels as? List<String>).orEmpty()
            // A list shows only when its taskFilterName is among the labels; a value that is not a
            // list counts as no labels and hides every list.
            lists.forEach { (useCase, list) -> list.setVisible(useCase.taskFilterName in shown) }
        }

        binding.tasksAdd.setOnClickListener {
            val type = screenType
            // No task is passed. The contact goes in only on contact screens and the deal data
            // only on deal screens; the all-tasks screen passes neither.
            findNavController().navigate(
                ViewAllTasksFragmentDirections.actionToTaskAddEdit(
                    null,
                    (type as? TasksListScreenType.TasksForContact)?.contact,
                    (type as? TasksListScreenType.TasksForDeal)?.dealTaskNavData?.copy(permittedMembers = permitted),
                    origin
                )
            )
        }

        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<Boolean>(AddEditTaskFragment.KEY_TASKS_NEED_REFRESH)
            ?.observe(viewLifecycleOwner) { refresh ->
                if (refresh == true) {
                    // The flag is reset before refreshing because this LiveData replays its last
                    // value to a new observer, which would otherwise trigger a second refresh when
                    // the view is recreated.
                    findNavController().currentBackStackEntry?.savedStateHandle?.set(AddEditTaskFragment.KEY_TASKS_NEED_REFRESH, false)
                    viewModel.refreshVisibleTasks()
                }
            }
    }

    /** Each list view with the use case that fills it for this screen type. */
    private fun listsOf(): List<Pair<GetTasksListUseCase, TasksListView>> {
        // The all-tasks screen binds seven lists, while deal and contact screens bind two that
        // share the incomplete and completed views.
        return when (screenType) {
            is TasksListScreenType.TasksForDeal -> listOf(
                viewModel.dealInCompleteTasks to binding.tasksIncomplete,
                viewModel.dealCompletedTasks to binding.tasksCompleted
            )
            is TasksListScreenType.TasksForContact -> listOf(
                viewModel.contactInCompleteTasks to binding.tasksIncomplete,
                viewModel.contactCompletedTasks to binding.tasksCompleted
            )
            else -> listOf(
                viewModel.uncategorizedTasks to binding.tasksUncategorized,
                viewModel.overdueTasks to binding.tasksOverdue,
                viewModel.todayTasks to binding.tasksToday,
                viewModel.tomorrowTasks to binding.tasksTomorrow,
                viewModel.upcomingTasks to binding.tasksUpcoming,
                viewModel.noDueDateTasks to binding.tasksNoDueDate,
                viewModel.completedTasks to binding.tasksCompleted
            )
        }
    }
}
