/*
 * Shows one category of tasks as a collapsible section: a header with the category name and count,
 * a RecyclerView of tasks, and an empty-state message. The category and header visibility come
 * from XML attributes. bindToUseCase must run before the list works, because it creates the
 * adapter that TasksListActionListener and the observers use. Data flows from the
 * GetTasksListUseCase LiveData (tasks, taskCount, errorMessage) into the adapter and header.
 * Scrolling calls loadMore, and header taps flip the expansion flag stored on the use case.
 */
package com.cydevex.compass.tasksharing.helpers.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.Toast

import androidx.lifecycle.LifecycleOwner
import androidx.navigation.findNavController
import apiv3.gen.people.api.person.Person

import com.cydevex.compass.R
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.usecases.GetTasksListUseCase

import unnamed.LayoutTasksCategoryWithHeaderBinding
import unnamed.TaskAdapter
import unnamed.TaskAnalytics
import unnamed.TaskCompletionUseCase
import unnamed.TaskCountListener
import unnamed.TaskEventTracker
import unnamed.setVisible

/**
 * Used to display a task list within a category
 */
class TasksListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val inflater = LayoutInflater.from(context)
    /**
     * This is declared before init, so it is inflated and attached to this layout before init
     * calls setHeaderCount.
     */
    val viewBinding: LayoutTasksCategoryWithHeaderBinding =
        LayoutTasksCategoryWithHeaderBinding.inflate(inflater, this, true)

    private val showCategoryHeader: Boolean
    private val category: String
    /**
     * Assigned only in bindToUseCase; TasksListActionListener reads it through the view, so
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TaskAdapter
    private var origin: String? = null
    private var dealId: String? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.TasksListView, defStyle, 0)
        // Index 1 holds whether the header is shown, index 0 the category name
        showCategoryHeader = a.getBoolean(1, false)
        // A missing attribute leaves the category empty, so the header reads " (0)".
        category = a.getString(0).orEmpty()
        setHeaderCount(0)
        a.recycle()
    }

    /**
     * @return The text to show when no tasks exist for this category
     */
    private fun getNoTasksMessage(): String {
        // The category text is compared with each resolved string resource in turn. For example, a
        // category equal to task_category_today yields no_tasks_due, while any unlisted category,
        // such as completed, falls through to the literal.
        return when (category) {
            context.getString(R.string.task_category_overdue) -> context.getString(R.string.no_tasks_due)
            context.getString(R.string.task_category_today) -> context.getString(R.string.no_tasks_due)
            context.getString(R.string.task_category_tomorrow) -> context.getString(R.string.no_tasks_due)
            context.getString(R.string.task_category_upcoming) -> context.getString(R.string.no_tasks_due)
            else -> "You are all set!"
        }
    }

    /**
     * Binds this view to the given use cases and starts observing them
     */
    fun bindToUseCase(
        viewLifecycleOwner: LifecycleOwner,
        tasksUseCase: GetTasksListUseCase,
        taskCompletionUseCase: TaskCompletionUseCase,
        agentPerson: Person,
        taskCountListener: TaskCountListener?,
        dealId: String?,
        origin: String?,
        onTaskCompleted: (() -> Unit)?,
        list: List<String>?,
    ) {
        this.origin = origin
        this.dealId = dealId
        viewBinding.containerHeader.setVisible(showCategoryHeader)
        // textHeaderTitle carries the empty-state message, not a title; the taskCount observer
        // shows it only when the count is zero.
        viewBinding.textHeaderTitle.text = getNoTasksMessage()

        tasksUseCase.errorMessage.observe(viewLifecycleOwner, FunctionObserver {
            if (!(it as String?).isNullOrEmpty()) {
                Toast.makeText(
                    context,
                    context.getString(R.string.error_something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
                // Clearing the value triggers the observer again, but the empty string fails the
                // check, so the toast shows once per error.
                tasksUseCase.errorMessage.setValue("")
            }
        })

        // findNavController throws if this view is not inside a navigation host.
        findNavController().previousBackStackEntry?.savedStateHandle?.set(
            "KEY_TASKS_NEED_REFRESH",
            true
        )
        // The state is read from the use case, so rebinding restores whatever expansion was last
        // stored there.
        setContentExpanded(tasksUseCase.isExpanded)
        viewBinding.containerHeader.setOnClickListener {
            tasksUseCase.isExpanded = !tasksUseCase.isExpanded
            setContentExpanded(tasksUseCase.isExpanded)
            // Logs on every tap, for collapsing as well as expanding.
            trackCategoryEvent()
        }


        adapter = TaskAdapter(
            TasksListActionListener(
                this, origin, list, taskCompletionUseCase, onTaskCompleted
            ),
            agentPerson
        )
        viewBinding.rvTask.adapter = adapter
        // rvTask must already have a LinearLayoutManager, or constructing the listener fails.
        viewBinding.rvTask.addOnScrollListener(createLoadMoreListener(viewBinding.rvTask) { tasksUseCase.loadMore() })
        tasksUseCase.tasks.observe(viewLifecycleOwner, FunctionObserver {
            adapter.submitList(it as List<TaskDTO>?)
        })

        tasksUseCase.taskCount.observe(viewLifecycleOwner, FunctionObserver {
            // A null count is ignored, so the previous visibility and header text stay.
            val count = it as Int?
            if (count != null) {
                // For count 0, the message shows, the list hides and the header reads "Today (0)";
                // for count 3, the list shows and the header reads "Today (3)".
                val noTasks = count == 0
                taskCountListener?.onEmptyStateChanged(noTasks)
                viewBinding.textHeaderTitle.setVisible(noTasks)
                viewBinding.rvTask.setVisible(!noTasks)
                setHeaderCount(count)
            }
        })
    }

    fun trackCategoryEvent() {
        when (category) {
            context.getString(R.string.task_category_today) -> TaskEventTracker.INSTANCE.logTasksViewedToday("tasks_page")
            context.getString(R.string.task_category_tomorrow) -> TaskEventTracker.INSTANCE.logTasksViewedTomorrow("tasks_page")
            context.getString(R.string.task_category_no_due_date) -> TaskEventTracker.INSTANCE.logTasksViewedNoDueDate("tasks_page")
            context.getString(R.string.task_category_upcoming) -> TaskEventTracker.INSTANCE.logTasksViewedNextSevenDays("tasks_page")
            context.getString(R.string.task_category_overdue) -> TaskEventTracker.INSTANCE.logTasksViewedOverdue("tasks_page")
            // The completed category logs only for the deal origin with a non-null dealId;
            // categories not listed log nothing.
            context.getString(R.string.completed) -> {
                if(origin == "deal"){
                    dealId?.let { TaskAnalytics.logDealCompletedTasksViewed(it) }
                }
            }
        }
    }

    /**
     * Sets the header text to the category name followed by the task count
     */
    fun setHeaderCount(count: Int) {
        viewBinding.textHeaderSubtitle.text = "$category ($count)"
    }

    /**
     * Used to set the open/closed state of the accordion.
     * Also updates the image
     */
    fun setContentExpanded(isExpanded: Boolean) {
        viewBinding.container.setVisible(isExpanded)
        // The up icon marks the expanded state and the down icon the collapsed state.
        viewBinding.expandIcon.setImageResource(
            if (isExpanded) R.drawable.ic_up
            else R.drawable.ic_down
        )
    }
}
