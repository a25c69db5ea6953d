/*
 * Binds the deal screen's tasks section view to view-model data: string-resource attributes are
 * turned into text for the view, refresh flags pass straight through, and setTaskView wires the
 * task list, the add and view-all actions and each row to screens started for a result. Every
 * launch carries a DealTaskNavData with the deal id, name and a member id list. The launched
 * screen's result decides whether the tasks are read again, the share bar reloads or a snackbar
 * shows.
 */
@file:JvmName("TaskAndNotesBindingAdaptersKt")
@file:JvmMultifileClass

package com.cydevex.compass.businessTracker.tasks.adapter

import android.content.Intent
import androidx.databinding.BindingAdapter
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.tasks.activities.AddTaskActivity
import com.cydevex.compass.businessTracker.tasks.activities.ViewTaskActivity
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.sharing.dto.ShareSubjectDto
import com.cydevex.compass.tasksharing.activities.TaskSharingActivity
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.models.nav.DealTaskNavData
import com.google.android.material.snackbar.BaseTransientBottomBar
import unnamed.SnackBarBuilder
import unnamed.TaskActionListener
import unnamed.TaskAdapter
import unnamed.TaskAnalytics

// The task and notes binding adapters that the deal screen's tasks section uses (and the notes
// section's message and refresh), apart from the notes list adapters (TaskAndNotesBindingAdaptersKt.kt)
// so that they compile without the notes editor (GenericActivity); one JVM class,
// TaskAndNotesBindingAdaptersKt, holds both files' functions.

@BindingAdapter(value = ["app:notes_list_message"])
fun DealTaskAndNotesView.setNotesMessage(messageRes: Int){
    // messageRes must be a real string resource id, because getString throws
    // Resources.NotFoundException for any other int.
    setNotesMessage(context.getString(messageRes))
}

@BindingAdapter(value = ["app:tasks_list_message"])
fun DealTaskAndNotesView.setTasksMessage(messageRes: Int){
    setTasksMessage(context.getString(messageRes))
}

@BindingAdapter(value = ["app:tasks_error"])
fun DealTaskAndNotesView.setTasksError(messageRes: Int){
    setTasksError(context.getString(messageRes))
}

@BindingAdapter(value = ["app:tasks_empty_message"])
fun DealTaskAndNotesView.setTasksEmptyMessage(messageRes: Int){
    setTasksEmptyMessage(context.getString(messageRes))
}

@BindingAdapter(value = ["app:notes_refreshing"])
fun DealTaskAndNotesView.setNotesRefreshing(refreshing: Boolean){
    setNotesRefreshing(refreshing)
}

@BindingAdapter(value = ["pull_to_refresh"])
fun DealTaskAndNotesView.setTasksRefreshing(refreshing: Boolean){
    setTasksRefreshing(refreshing)
}

/**
 * With requireAll, data binding calls setTaskView only when the layout sets all twelve attributes.
 * Values reach the parameters by position, not by name: "app:task_selected_id" fills resource, and
 * "app:share_bar_reload" fills reloadShareBar.
 */
@BindingAdapter(
    value = [
        "app:go_to_edit_task",
        "app:dealID",
        "app:deal_name",
        "app:task_status_changed",
        "app:task_selected_id",
        "app:person",
        "app:task_refresh",
        "app:share_bar_reload",
        "app:tasks_message",
        "app:deal_tasks",
        "app:view_all_tasks_contract",
        "app:view_task_contract"
    ],
    requireAll = true)
fun DealTaskAndNotesView.setTaskView(
    addTaskContract: StartForResult?,
    dealId: String,
    dealName: String?,
    onStatusChange: (TaskDTO, Boolean) -> Unit,
    resource: Resource<List<ShareSubjectDto>>?,
    person: Person?,
    refreshTask: () -> Unit,
    reloadShareBar : () -> Unit,
    tasksMessage: String?,
    dealTaskList: List<TaskDTO>?,
    viewAllTasksContract: StartForResult,
    viewTask: StartForResult,
) {
    // A new listener is built on each binding. The row's position is ignored, and only the task
    // and its new completed state reach onStatusChange.
    val taskActionListener = object : TaskActionListener {

        override fun onTaskClicked(taskDTO: TaskDTO) {
            super.onTaskClicked(taskDTO)
            goToViewTask(
                viewTask,
                dealId,
                dealName,
                refreshTask,
                reloadShareBar,
                resource,
                person,
                taskDTO
            )
        }

        override fun onTaskCompletionStatusChanged(taskDTO: TaskDTO, position: Int, isCompleted: Boolean) {
            onStatusChange.invoke(taskDTO, isCompleted)
        }
    }
    // Without a signed-in person no adapter is made, so the list keeps whatever adapter it had
    // before.
    if(person != null) {
        val tasksAdapter  = TaskAdapter(taskActionListener, person)
        tasksAdapter.submitList(dealTaskList)
        list.adapter = tasksAdapter
    }
    // The tasks message is set whether or not the list got an adapter.
    setTasksMessage(tasksMessage)
    setOnAddClick {
        goToAddTask(addTaskContract, dealId, dealName, refreshTask, reloadShareBar, resource, person)
    }
    setOnViewAllClick {
        goToViewAllTasks(viewAllTasksContract, dealId, dealName, refreshTask, reloadShareBar, resource, person)
    }
}
private fun DealTaskAndNotesView.goToAddTask(
    addTaskContract: StartForResult?,
    dealId: String,
    dealName: String?,
    refreshTaskData: () -> Unit,
    reloadShareBar: () -> Unit,
    resource: Resource<List<ShareSubjectDto>>?,
    person: Person?,

    ) {
    // A null add contract makes the add action do nothing.
    addTaskContract?.let {
        val intent = Intent(context, AddTaskActivity::class.java).apply {
            // Member ids come from the share subjects when their data is non-null. Subjects "a"
            // and "b" give ["a","b"], and an empty data list stays empty. Only null data falls
            // back to the person's id, e.g. ["p1"], and with neither the list is null.
            putExtra(
                "dealTaskNavData",
                DealTaskNavData(
                    dealId,
                    dealName,
                    resource?.data?.map { it.id }
                        ?: person?.personID?.let { listOf(it) }
                )
            )
        }
        // A null result bundle runs neither callback. The two keys are checked separately, so one
        // result can both refresh the tasks and reload the share bar.
        it.launch(intent) {
            if (it?.getBoolean("KEY_TASKS_NEED_REFRESH") == true) {
                refreshTaskData.invoke()
            }
            if(it?.getBoolean("key_is_team_member_changed") == true){
                reloadShareBar.invoke()
            }
        }
    }
}

private fun DealTaskAndNotesView.goToViewAllTasks(
    viewAllTasksContract: StartForResult,
    dealId: String,
    dealName: String?,
    refreshTaskData: () -> Unit,
    reloadShareBar: () -> Unit,
    resource: Resource<List<ShareSubjectDto>>?,
    person: Person?,

    ) {

    // The contract is non-null, so let only names it "it".
    viewAllTasksContract.let {
        val intent = Intent(context, TaskSharingActivity::class.java).apply {
            putExtra(
                "dealTaskNavData",
                DealTaskNavData(
                    dealId,
                    dealName,
                    resource?.data?.map { it.id }
                        ?: person?.personID?.let { listOf(it) }
                )
            )
        }
        // The view-all screen's result is not read: the tasks and the share bar are reloaded every
        // time it returns.
        it.launch(intent) {
            refreshTaskData.invoke()
            reloadShareBar.invoke()
        }
        // This is logged when the screen is launched, before any result comes back.
        TaskAnalytics.logViewAllTasks(dealId)

    }
}

private fun DealTaskAndNotesView.goToViewTask(
    viewTaskContract: StartForResult,
    dealId: String,
    dealName: String?,
    refreshTaskData: () -> Unit,
    reloadShareBar: () -> Unit,
    resource: Resource<List<ShareSubjectDto>>?,
    person: Person?,
    taskDTO: TaskDTO
) {
    val intent = Intent(context, ViewTaskActivity::class.java).apply {
        putExtra("taskDto", taskDTO)
        putExtra(
            "dealTaskNavData",
            DealTaskNavData(
                dealId,
                dealName,
                resource?.data?.map { it.id }
                    ?: person?.personID?.let { listOf(it) }
            )
        )
    }
    // The keys are checked one by one. A result with both "is_task_updated" and "task_deleted"
    // reads the tasks twice.
    viewTaskContract.launch(intent) {
        if (it?.getBoolean("is_task_updated") == true) {
            refreshTaskData.invoke()
        }
        if(it?.getBoolean("task_deleted") == true){
            refreshTaskData.invoke()
            // The snackbar is anchored to this section view, so it shows only while the view is
            // attached.
            SnackBarBuilder.make(this, context.getString(R.string.task_deleted),
                BaseTransientBottomBar.LENGTH_SHORT).setType(SnackBarType.INFO).show()
        }
        if(it?.getBoolean("key_is_team_member_changed") == true){
            reloadShareBar.invoke()
        }
    }
}
