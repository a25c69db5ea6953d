/*
 * Keeps the notes of one contact or deal and runs fetch, create, update and delete calls through
 * NotesUseCase inside viewModelScope. Each call picks a deal or contact use-case method, by
 * resourceType "deal" for fetch and save and by the note's own source for update and delete.
 * Results go out through actionStatus for changes and loadStatus for loading: true on SUCCESS,
 * false on ERROR, nothing for any other status. Successful changes log analytics, through
 * NoteAnalytics on deal screens and trackNoteEvent otherwise. Observers should read notes only
 * after loadStatus emits true.
 */
package com.cydevex.compass.viewmodels.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.contacts.service.CreateNoteResponse
import apiv3.gen.foldernotesaggregator.model.FolderNote
import apiv3.gen.foldernotesaggregator.model.NoteSourceType
import apiv3.gen.foldernotesaggregator.service.GetAggregatedContactNotesResponse
import apiv3.gen.foldernotesaggregator.service.GetAggregatedFolderNotesResponse
import apiv3.gen.tasks.tasksservice.CreateTaskResponse

import com.cydevex.corelibrary.models.Resource

import java.util.ArrayList

import kotlinx.coroutines.launch

import snail.Observable

import unnamed.AnalyticsHolder
import unnamed.NoteAnalytics
import unnamed.NotesUseCase
import unnamed.SessionHandler

/**
 * dealId is used only as the last argument of the NoteAnalytics calls, with an empty string when
 * it is null.
 */
class NotesViewModel(
    val resourceId: String,
    val resourceType: String?,
    private val sessionManager: SessionHandler,
    private val notesUseCase: NotesUseCase,
    val dealId: String? = null
    ) : ViewModel() {

    /**
     * Emits after saveNote, updateNote and deleteNote, while loadStatus emits only after
     * fetchNotes.
     */
    val actionStatus = Observable<Boolean?>()
    val loadStatus = Observable<Boolean?>()
    /**
     * Stays null until a fetch succeeds, and is also left null when the response data is not the
     * expected response type.
     */
    var notes: List<FolderNote>? = null
    /**
     * This class only reads the flag; while it is false, fetched contact notes are cut down to the
     * current user's.
     */
    var authorFiltered: Boolean = false

    /**
     * Null when there is no user or person; callers then pass an empty string.
     */
    fun getCurrentPersonId(): String? {
        return sessionManager.user?.person?.personID
    }

    /**
     * The body is written to the note before the request runs, so the note in memory holds the new
     * text even if the update fails.
     */
    fun updateNote(note: FolderNote, value: String) {
        note.body = value
        viewModelScope.launch {
            // A note with a null source is not DEAL, so it takes the contact path.
            val response = if (note.noteSource?.source != NoteSourceType.DEAL) {
                notesUseCase.updateContactNote(note, getCurrentPersonId() ?: "")
            } else {
                notesUseCase.updateDealNote(note, resourceId, resourceType)
            }
            handleNoteStatus(response.status, note)
        }
    }

    /**
     * notify gets the same value that actionStatus emits, and neither is called for statuses other
     * than SUCCESS and ERROR.
     */
    fun deleteNote(note: FolderNote, notify: (success: Boolean) -> Unit) {
        viewModelScope.launch {
            val response = if (note.noteSource?.source != NoteSourceType.DEAL) {
                notesUseCase.deleteContactNote(note, getCurrentPersonId() ?: "")
            } else {
                notesUseCase.deleteDealNote(note, getCurrentPersonId() ?: "")
            }

            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // Analytics follow resourceType, not the note source, so a deal-source note
                    // deleted on a contact screen is tracked through trackNoteEvent.
                    if (resourceType == "deal"){
                        NoteAnalytics.INSTANCE.logNoteDeleted(
                            resourceId,
                            note.noteSource?.noteID ?: "",
                            note.noteSource?.source ?: NoteSourceType.DEAL,
                            dealId ?: ""
                        )
                    } else {
                        trackNoteEvent(note.noteSource?.noteID ?: "", "note_deleted")
                    }
                    actionStatus.next(true)
                    notify(true)
                }
                Resource.Status.ERROR -> {
                    actionStatus.next(false)
                    notify(false)

                }
                else -> Unit
            }
        }
    }

    fun fetchNotes() {
        viewModelScope.launch {
            if (resourceType == "deal") {

                val response = notesUseCase.getDealNotes(resourceId)
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // With a failed cast notes becomes null, yet loadStatus still emits true.
                        notes = (response.data as? GetAggregatedFolderNotesResponse)?.notes
                        loadStatus.next(true)
                    }
                    Resource.Status.ERROR -> loadStatus.next(false)
                    else -> {}
                }
            } else {
                val response = notesUseCase.getContactNotes(resourceId)

                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        notes = (response.data as? GetAggregatedContactNotesResponse)?.notes
                        // Unless already filtered, keep only the current user's notes
                        if (authorFiltered == false){
                            // The list stored in notes is filtered in place, so notes itself
                            // shrinks: three fetched notes with one written by the current person
                            // leave one.
                            notes?.let { retainNotesByAuthor(it, getCurrentPersonId() ?: "") }
                        }
                        loadStatus.next(true)
                    }
                    Resource.Status.ERROR -> loadStatus.next(false)
                    else -> {}
                }
            }
        }
    }

    private fun retainNotesByAuthor(notes: List<FolderNote>, uniqueId: String) {
        // The cast requires a java.util.ArrayList; any other List type throws ClassCastException
        // here.
        val iterator = (notes as ArrayList<FolderNote>).iterator()
        while (iterator.hasNext()) {
            val note = iterator.next()
            // A note with no author has a null id, which never equals the String argument, so it
            // is removed.
            if (note.author?.id != uniqueId) {
                iterator.remove()
            }
        }
    }


    /**
     * Every event carries "product" as "contacts" with resourceId as contact_id; a null tracker
     * skips the event.
     */
    private fun trackNoteEvent(noteId: String, eventType: String) {
        AnalyticsHolder.tracker?.track(
            eventType, mapOf(
                "product" to "contacts",
                "contact_id" to resourceId,
                "note_id" to noteId
            )
        )
    }

    /**
     * Used only by updateNote after its request finishes.
     */
    private fun handleNoteStatus(
        status: Resource.Status?,
        note: FolderNote,
    ) {
        when (status) {
            Resource.Status.SUCCESS -> {
                if (resourceType == "deal"){
                    NoteAnalytics.INSTANCE.logNoteUpdated(
                        resourceId,
                        note.noteSource?.noteID ?: "",
                        note.noteSource?.source ?: NoteSourceType.DEAL,
                        dealId ?: ""
                    )

                } else {
                    trackNoteEvent(
                        note.noteSource?.noteID ?: "",
                        "note_edited"
                    )
                }
                actionStatus.next(true)
                }
            Resource.Status.ERROR -> actionStatus.next(false)
            else -> {}
        }
    }

    fun saveNote(textNote: String?) {
        viewModelScope.launch {
            if (resourceType == "deal") {
                val response = notesUseCase.createDealNote(resourceId,getCurrentPersonId() ?: "", textNote)
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // The deal path reads the result as CreateTaskResponse and logs its taskV2
                        // id as the note id, or an empty string if the cast fails.
                        val result = response.data as? CreateTaskResponse
                        NoteAnalytics.INSTANCE.logNoteAdded(
                            resourceId,
                            result?.taskV2?.id ?: "",
                            NoteSourceType.DEAL,
                            dealId ?: ""
                        )
                        actionStatus.next(true)
                    }

                    Resource.Status.ERROR -> actionStatus.next(false)
                    else -> {}
                }
            } else {

                val response = notesUseCase.createContactNote(resourceId,getCurrentPersonId() ?: "", textNote)
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        val result = response.data as? CreateNoteResponse
                        // Only when the data is a CreateNoteResponse does a success emit true, so
                        // a success with other data emits nothing.
                        result?.let {
                            trackNoteEvent(
                                it.note?.id ?: "",
                                "note_created"
                            )
                            actionStatus.next(true)
                        }
                    }

                    Resource.Status.ERROR -> actionStatus.next(false)
                    else -> {}
                }
            }
        }
    }

}
