package com.cydevex.compass.businessTracker.notes.viewModel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.foldernotesaggregator.model.FolderNote
import apiv3.gen.foldernotesaggregator.model.NoteSourceType
import apiv3.gen.foldernotesaggregator.service.GetAggregatedFolderNotesResponse
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.NoteAnalytics
import unnamed.NoteItem
import unnamed.NotesUseCase
import unnamed.SessionHandler

/**
 * The deal screen's notes section: the notes on the deal [accountContactId], newest first, their
 * count, and deleting a note. The signed-in person may edit and delete the notes they wrote.
 * [contactId] are the deal's team members.
 */
class DealNotesViewModel(
    private val accountContactId: String,
    contactId: List<String>,
    private val userManager: SessionHandler,
    private val notesService: NotesUseCase
) : ViewModel() {

    /** The signed-in person's id, sent with the notes they add. */
    val userId: String? get() = userManager.user?.personId

    private val notesData = MutableLiveData<List<NoteItem>>()
    val notes: LiveData<List<NoteItem>> get() = notesData

    private val countData = MutableLiveData(0)
    val count: LiveData<Int> get() = countData

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingData

    private val refreshingData = MutableLiveData(false)
    val refreshing: LiveData<Boolean> get() = refreshingData

    /** The section's message (a string resource): loading, then the notes' heading, none yet, or the error. */
    private val messageData = MutableLiveData(R.string.deal_notes_loading)
    val message: LiveData<Int> get() = messageData

    val emptyMessage: Int = R.string.deal_no_notes
    val errorMessage: Int = R.string.deal_notes_error

    /** Reads the deal's notes again (after a note was added or changed). */
    val refreshNotes: () -> Unit = { load(refresh = true) }

    /** Deletes a note (after the user confirmed it), then reads the notes again. */
    val deleteNote: (FolderNote, String?) -> Unit = { note, stageName -> delete(note, stageName) }

    init {
        load(refresh = false)
    }

    private fun load(refresh: Boolean) {
        viewModelScope.launch {
            (if (refresh) refreshingData else loadingData).value = true
            val result = notesService.getDealNotes(accountContactId)
            val response = result.data as? GetAggregatedFolderNotesResponse
            if (result.status == Resource.Status.SUCCESS && response != null) {
                val me = userId
                val found = response.notes.orEmpty().sortedByDescending { it.updatedAt ?: it.createdAt ?: 0L }
                notesData.value = found.map { NoteItem(it, me != null && it.author?.id == me) }
                countData.value = response.total ?: found.size
                messageData.value = if (found.isEmpty()) emptyMessage else R.string.deal_notes
            } else {
                messageData.value = errorMessage
            }
            (if (refresh) refreshingData else loadingData).value = false
        }
    }

    private fun delete(note: FolderNote, stageName: String?) {
        val me = userId ?: return
        viewModelScope.launch {
            val result = notesService.deleteDealNote(note, me)
            if (result.status == Resource.Status.SUCCESS) {
                NoteAnalytics.INSTANCE.logNoteDeleted(accountContactId, note.noteSource?.noteID.orEmpty(), NoteSourceType.DEAL, stageName.orEmpty())
            } else {
                messageData.value = errorMessage
            }
            load(refresh = true)
        }
    }
}
