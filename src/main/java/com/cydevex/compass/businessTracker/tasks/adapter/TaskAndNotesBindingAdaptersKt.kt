/*
 * Binds a deal's notes into DealTaskAndNotesView through data binding, showing at most three notes
 * in its list through a NotesAdapter that is created once and then refreshed. Taps on the add,
 * view-all and note items build Intents for GenericActivity and launch them through StartForResult
 * contracts. When those screens report a change, the supplied refreshDealNotes callback reloads
 * the notes. Deletion goes through a confirmation dialog before the supplied view-model callback
 * runs.
 */
@file:JvmName("TaskAndNotesBindingAdaptersKt")
@file:JvmMultifileClass

package com.cydevex.compass.businessTracker.tasks.adapter

import android.content.Intent
import androidx.databinding.BindingAdapter
import apiv3.gen.foldernotesaggregator.model.FolderNote
import apiv3.gen.foldernotesaggregator.model.NoteSourceType
import com.cydevex.compass.R
import com.cydevex.compass.activities.contacts.GenericActivity
import com.cydevex.compass.businessTracker.views.DealTaskAndNotesView
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.viewmodels.contacts.InfoType
import unnamed.ConfirmationDialog
import unnamed.NoteAnalytics
import unnamed.NoteItem
import unnamed.NotesAdapter

/**
 * With requireAll = true, data binding calls this adapter only when the layout sets all ten
 * attributes.
 */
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
    // Only the first three notes are shown. For example, 5 notes show the first 3, and null shows
    // an empty list. The view-all action still receives the full list.
    val notesList = (notes?.take(3) ?: listOf())
    // On rebinding, only share mode, stage name and items are pushed to the existing adapter. Its
    // edit, delete and click callbacks keep the dealId, contracts and refreshDealNotes captured
    // when it was first built.
    if (list.adapter != null) {
        (list.adapter as NotesAdapter).apply {
            setShareMode(isShareMode)
            setDealStageName(dealStageName)
            setItems(notesList)
        }
    } else {
        list.setNestedScrollingEnabled(false)
        // The adapter supplies the item list, position and mode flags to each callback. These are
        // routed to editNote, deleteNote and viewNote with this binding's contracts and deal id.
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
        notesAdapter.apply {
            setShareMode(isShareMode)
            setDealStageName(dealStageName)
            setItems(notesList)
        }
        list.adapter = notesAdapter
    }

    // Both click listeners are set again on every binding, so they always use the latest
    // arguments.
    setOnAddClick {
        goToAddNotes(addNoteContract, dealId, refreshDealNotes, userId,dealStageName)
    }
    setOnViewAllClick {
        // This passes the unsliced notes list, not the three shown.
        goToViewAllNotes(notes,viewAllNotes,dealId,refreshDealNotes, userId,isShareMode,dealStageName)
    }
}

private fun DealTaskAndNotesView.goToAddNotes(
    addNoteContract: StartForResult?,
    dealId: String,
    refreshDealNotes: () -> Unit,
    userId: String?,
    dealStageName: String?
) {
    // If no add contract is bound, the tap does nothing.
    addNoteContract?.let {
        Intent(context, GenericActivity::class.java).apply {
            putExtra("dealId", dealId)
            putExtra("source", "deal")
            putExtra("title", InfoType.NOTES.title)
            putExtra("user_id", userId)
            putExtra("extra_deal_stage_name", dealStageName)
        }.also {
            addNoteContract.launch(it) {
                // A null result bundle or a missing flag counts as false, so the notes reload only
                // when a note was actually created.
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
    // The notes are unwrapped to their FolderNote values and held in an ArrayList so they can go
    // into a single Intent extra.
    val ArrayListSharedNotes = arrayListOf<FolderNote>()
    // If notes is null, an empty list is still sent.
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
    // This is logged as soon as the screen is launched, before any result comes back. A null stage
    // name is logged as an empty string.
    NoteAnalytics.INSTANCE.logNotesViewAll(dealId, NoteSourceType.DEAL,dealStageName.orEmpty())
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
    // Both branches open in view mode. Only the InfoType, and so the title, differs: NOTES for
    // editable notes, VIEW_NOTE otherwise. The position must be a valid index into list.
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
    // The whole list is sent together with the position, so the opened screen can show the chosen
    // note within all of them.
    val ArrayListSharedNotes = arrayListOf<FolderNote>()
    ArrayListSharedNotes.addAll(list.map{it.accountsNote})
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
                // This reads the same result flag as the add flow. A null bundle means no refresh.
                val isNoteChanged = it?.getBoolean("extra_is_note_created") ?: false
                if(isNoteChanged){
                    refreshDealNotes.invoke()
                }
            }
        }
    }

    // Returns true even when editNoteContract is null and nothing was launched.
    return true
}

private fun DealTaskAndNotesView.deleteNote(
    deleteNoteVM: (FolderNote, String?) -> Unit,
    note: FolderNote,
    dealStageName: String?
): Boolean {
    // Nothing is deleted until the user confirms. Cancel does nothing, and confirming passes the
    // note and stage name to deleteNoteVM.
    val confirmationDialog = ConfirmationDialog(
        context,
        title = context.getString(R.string.contact_confirm_delete_note_title),
        message = context.getString(R.string.contact_confirm_delete_note_message),
        positiveText = context.getString(R.string.delete),
        negativeText = context.getString(R.string.cancel),
        positiveAction = {
            deleteNoteVM.invoke(note, dealStageName)
        },
        negativeAction = {}
    )
    confirmationDialog.create().show()
    // Returns true as soon as the dialog is shown, before the user chooses.
    return true
}
