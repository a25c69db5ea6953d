@file:JvmName("TaskAndNotesBindingAdaptersKt")

package com.cydevex.compass.businessTracker.tasks.adapter

import android.content.Intent
import androidx.databinding.BindingAdapter
import apiv3.gen.foldernotesaggregator.model.FolderNote
import apiv3.gen.foldernotesaggregator.model.NoteSourceType
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.GenericActivity
import com.cydevex.compass.businessTracker.tasks.activities.AddTaskActivity
import com.cydevex.compass.businessTracker.tasks.activities.ViewTaskActivity
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.sharing.dto.ShareSubjectDto
import com.cydevex.compass.tasksharing.activities.TaskSharingActivity
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.viewmodels.contacts.InfoType
import com.cydevex.corelibrary.models.Resource
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.router.models.nav.DealTaskNavData
import com.google.android.material.snackbar.BaseTransientBottomBar
import unnamed.ConfirmationDialog
import unnamed.NoteAnalytics
import unnamed.NoteItem
import unnamed.NotesAdapter
import unnamed.SnackBarBuilder
import unnamed.TaskActionListener
import unnamed.TaskAdapter
import unnamed.TaskAnalytics

/**
 * messageRes must be a valid string resource id, or getString throws.
 */
@BindingAdapter(value = ["app:notes_list_message"])
fun DealTaskAndNotesView.setNotesMessage(messageRes: Int){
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

@BindingAdapter(
    value = [
        "app:add_note_contract",
        "app:deal_id",
        "app:delete_note",
        "app:edit_note_contract",
        "app:is_share_mode",
        "app:notes",
        "app:user_id",
        "app:refresh_deal_notes",
        "app:view_all_notes_contract",
        "app:deal_stage_name"
    ],
    requireAll = true)
fun DealTaskAndNotesView.setNotesView(
    addNoteContract: StartForResult?,
    dealId: String,
    deleteNoteVM: (FolderNote, String?) -> Unit,
    editNoteContract: StartForResult?,
    isShareMode: Boolean,
    notes: List<NoteItem>?,
    userId: String?,
    refreshDealNotes: () -> Unit,
    viewAllNotes: StartForResult,
    dealStageName: String?
) {
    // The preview holds at most three notes, and a null list shows as empty. The full list still
    // goes to the view-all screen below.
    val notesList = (notes?.take(3) ?: listOf())
    // On later binds the existing adapter is reused, so the click callbacks keep the dealId,
    // contracts and refreshDealNotes from the first bind. Only share mode, stage name and items
    // are updated. This assumes nothing but a NotesAdapter is ever set on this list.
    if (list.adapter != null) {
        (list.adapter as NotesAdapter).apply {
            setShareMode(isShareMode)
            setDealStageName(dealStageName)
            setItems(notesList)
        }
    } else {
        list.setNestedScrollingEnabled(false)
        val notesAdapter = NotesAdapter(
            dealId = dealId,
            onEdit = { generalNoteList, position,isViewMode,infoType,isShareMode,dealStageName ->
                editNote(
                    editNoteContract,
                    dealId,
                    refreshDealNotes,
                    generalNoteList,
                    position,
                    isViewMode,
                    infoType,
                    isShareMode,
                    dealStageName

                )
            },
            onDelete = { note, dealStageName ->
                deleteNote(deleteNoteVM, note, dealStageName)
            },
            onItemClick = { list, position,isShareMode,dealStageName ->
                viewNote(
                    editNoteContract,
                    dealId,
                    refreshDealNotes,
                    list,
                    position,
                    isShareMode,
                    dealStageName
                )
            }
        )
        // Share mode and stage name are set before the items, the same order as the reuse branch
        // above.
        notesAdapter.apply {
            setShareMode(isShareMode)
            setDealStageName(dealStageName)
            setItems(notesList)
        }
        list.adapter = notesAdapter
    }

    setOnAddClick {
        goToAddNotes(addNoteContract, dealId, refreshDealNotes, userId,dealStageName)
    }
    setOnViewAllClick {
        goToViewAllNotes(notes,viewAllNotes,dealId,refreshDealNotes, userId,isShareMode,dealStageName)
    }
}

/**
 * With requireAll, this adapter runs only when every attribute is bound. Parameters follow the
 * order of this array, so "app:go_to_edit_task" feeds addTaskContract.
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
    val taskActionListener = object : TaskActionListener {

        override fun onTaskClick(taskDTO: TaskDTO) {
            super.onTaskClick(taskDTO)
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

        // The position is ignored, and only the task and the new checked state are passed on.
        override fun onStatusChange(task_id: TaskDTO, position: Int, is_checked: Boolean) {
            onStatusChange.invoke(task_id, is_checked)
        }
    }
    // With no person, no adapter is set and the list keeps whatever it showed before. Otherwise a
    // fresh TaskAdapter replaces the old one on every bind.
    if(person != null) {
        val tasksAdapter  = TaskAdapter(taskActionListener, person)
        tasksAdapter.submitList(dealTaskList)
        list.adapter = tasksAdapter
    }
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
    addTaskContract?.let {
        val intent = Intent(context, AddTaskActivity::class.java).apply {
            // Participant ids come from the share subjects when their data is present. Otherwise
            // they fall back to just the person's id, or null. For example, with null resource
            // data and personID "p1", the list is ["p1"].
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
        // A null result bundle counts as false for both flags, so nothing is reloaded.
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
        // The refresh and share-bar reload run whenever a result arrives, whatever the result
        // holds.
        it.launch(intent) {
            refreshTaskData.invoke()
            reloadShareBar.invoke()
        }
        // Logged right after launching, so the event is recorded whether or not the screen returns
        // a result.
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
    viewTaskContract.launch(intent) {
        if (it?.getBoolean("is_task_updated") == true) {
            refreshTaskData.invoke()
        }
        // A deleted task refreshes the list and shows a short snackbar anchored on this view.
        if(it?.getBoolean("task_deleted") == true){
            refreshTaskData.invoke()
            SnackBarBuilder.make(this, context.getString(R.string.task_deleted),
                BaseTransientBottomBar.LENGTH_SHORT).setType(SnackBarType.INFO).show()
        }
        // The share bar is reloaded independently of the task flags above.
        if(it?.getBoolean("key_is_team_member_changed") == true){
            reloadShareBar.invoke()
        }
    }
}

private fun DealTaskAndNotesView.goToAddNotes(
    addNoteContract: StartForResult?,
    dealId: String,
    refreshDealNotes: () -> Unit,
    userId: String?,
    dealStageName: String?
) {
    addNoteContract?.let {
        Intent(context, GenericActivity::class.java).apply {
            putExtra("dealId", dealId)
            putExtra("source", "deal")
            putExtra("title", InfoType.NOTES.title)
            putExtra("user_id", userId)
            putExtra("extra_deal_stage_name", dealStageName)
        }.also {
            addNoteContract.launch(it) {
                val isNoteCreated = it?.getBoolean("extra_is_note_created") ?: false
                if(isNoteCreated){
                    refreshDealNotes.invoke()
                }
            }
        }
    }
}

private fun DealTaskAndNotesView.goToViewAllNotes(
    notes : List<NoteItem>?,
    viewAllNotesContract: StartForResult,
    dealId: String,
    refreshDealNotes: () -> Unit,
    userId: String?,
    isShareMode: Boolean,
    dealStageName: String?
) {
    // The whole notes list is sent here, not just the three-item preview.
    val ArrayListSharedNotes = arrayListOf<FolderNote>()
    if(notes != null){
        ArrayListSharedNotes.addAll(notes.map{it.accountsNote})
    }
    val intent = Intent(context, GenericActivity::class.java).apply {
        putExtra("dealId", dealId)
        putExtra("source", "deal")
        putExtra("title", InfoType.NOTES.title)
        putExtra("contact_generic_list", ArrayListSharedNotes)
        putExtra("user_id", userId)
        putExtra("contact_share_mode", isShareMode)
        putExtra("extra_deal_stage_name", dealStageName)
    }
    viewAllNotesContract.launch(intent) {
        // Always refresh the list when user may have deleted / updated notes
        refreshDealNotes.invoke()
    }
    // A null stage name is logged as an empty string.
    NoteAnalytics.logNotesViewAll(dealId, NoteSourceType.DEAL,dealStageName.orEmpty())
}



private fun DealTaskAndNotesView.viewNote(
    editNoteContract: StartForResult?,
    dealId: String,
    refreshDealNotes: () -> Unit,
    list: List<NoteItem>,
    position: Int,
    isShareMode: Boolean,
    dealStageName: String?
) {
    // Both branches open the note in view mode. Only the screen type differs: NOTES for editable
    // notes, VIEW_NOTE otherwise.
    if (list[position].isEditable) {
        editNote(
            editNoteContract,
            dealId,
            refreshDealNotes,
            list,
            position,
            true,
            InfoType.NOTES,
            isShareMode,
            dealStageName
            )
    } else {
        editNote(
            editNoteContract,
            dealId,
            refreshDealNotes,
            list,
            position,
            true,
            InfoType.VIEW_NOTE,
            isShareMode,
            dealStageName
        )
    }
}

private fun DealTaskAndNotesView.editNote(
    editNoteContract: StartForResult?,
    dealId: String,
    refreshDealNotes: () -> Unit,
    list: List<NoteItem>,
    position: Int,
    isViewMode: Boolean,
    infoType: InfoType,
    isShareMode: Boolean,
    dealStageName: String?
): Boolean {
    // The full list is sent along with the position, so the opened screen can locate the tapped
    // note.
    val ArrayListSharedNotes = arrayListOf<FolderNote>()
    ArrayListSharedNotes.addAll(list.map{it.accountsNote})
    // With no contract, nothing is launched, but the function still returns true.
    editNoteContract?.let {
        Intent(context, GenericActivity::class.java).apply {
            putExtra("dealId", dealId)
            putExtra("source", "deal")
            putExtra("title", infoType.title)
            putExtra(
                "contact_generic_list", ArrayListSharedNotes
            )
            putExtra("contact_address_position", position)
            putExtra("contact_is_view_mode", isViewMode)
            putExtra("contact_share_mode", isShareMode)
            putExtra("extra_deal_stage_name", dealStageName)
        }.also {
            editNoteContract.launch(it) {
                // Edits report back under the same "extra_is_note_created" key as creation. A
                // missing bundle counts as no change.
                val isNoteChanged = it?.getBoolean("extra_is_note_created") ?: false
                if(isNoteChanged){
                    refreshDealNotes.invoke()
                }
            }
        }
    }

    return true
}

private fun DealTaskAndNotesView.deleteNote(
    deleteNoteVM: (FolderNote, String?) -> Unit,
    note: FolderNote,
    dealStageName: String?
): Boolean {
    // The note is deleted only through onConfirm. Cancelling leaves it untouched.
    val confirmationDialog = ConfirmationDialog(
        context,
        title = context.getString(R.string.contact_confirm_delete_note_title),
        message = context.getString(R.string.contact_confirm_delete_note_message),
        confirmButtonText = context.getString(R.string.delete),
        cancelButtonText = context.getString(R.string.cancel),
        onConfirm = {
            deleteNoteVM.invoke(note, dealStageName)
        }
    )
    confirmationDialog.show()
    // Always returns true, even though the deletion runs later on confirm.
    return true
}
