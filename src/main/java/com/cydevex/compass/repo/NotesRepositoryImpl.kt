/*
 * Every method builds the request its service takes, calls the service and waits on await, which
 * resumes with the response's result as Any or with the error. Contact-note writes send the person
 * id as both person and user id. Deal-note create and update share dealNoteTask, so both send the
 * same task shape. Update and delete need the note's source id and return an error, without
 * calling any service, when it is missing.
 */
package com.cydevex.compass.repo

import apiv3.ClientResponse
import apiv3.gen.common.application.ResourceRef
import apiv3.gen.common.application.ResourceType
import apiv3.gen.contacts.api.note.Note
import apiv3.gen.contacts.service.CreateNoteRequest
import apiv3.gen.contacts.service.DeleteNoteRequest
import apiv3.gen.contacts.service.UpdateNoteRequest
import apiv3.gen.foldernotesaggregator.model.FolderNote
import apiv3.gen.foldernotesaggregator.service.GetAggregatedContactNotesRequest
import apiv3.gen.foldernotesaggregator.service.GetAggregatedFolderNotesRequest
import apiv3.gen.tasks.tasks.api.TaskV2
import apiv3.gen.tasks.tasks.constants.TaskType
import apiv3.gen.tasks.tasksservice.CreateTaskRequest
import apiv3.gen.tasks.tasksservice.DeleteTaskRequest
import apiv3.gen.tasks.tasksservice.UpdateTaskRequest
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import snail.Observable
import unnamed.ContactsApi
import unnamed.FolderNotesAggregatorApi
import unnamed.TasksApi

/**
 * Notes on contacts and on deals. Both kinds are read through the folder notes aggregator. A
 * contact note is written through the contacts service; a deal note is a NOTE task attached to the
 * deal, written through the tasks service. Failures come back as Resource.error.
 */
class NotesRepositoryImpl(
    private val contactsService: ContactsApi,
    private val notesService: FolderNotesAggregatorApi,
    private val taskService: TasksApi
) {
    /**
     * The contact id goes both as the call's first argument and inside the request; the third
     * argument is null.
     */
    suspend fun getContactNotes(contactId: String): Resource<Any> =
        await(notesService.getContactNotes(contactId, GetAggregatedContactNotesRequest().apply { contactID = contactId }, null))

    /**
     * Reads a deal's notes as folder notes, keyed by the deal id in both the argument and the
     * request.
     */
    suspend fun getDealNotes(dealId: String): Resource<Any> =
        await(notesService.getFolderNotes(dealId, GetAggregatedFolderNotesRequest().apply { this.dealId = dealId }, null))

    /**
     * personId fills both personId and userId; a null text is sent as a note with a null body.
     */
    suspend fun createContactNote(contactId: String, personId: String, text: String?): Resource<Any> {
        val request = CreateNoteRequest().apply {
            this.personId = personId
            userId = personId
            note = Note().apply {
                this.contactId = contactId
                body = text
            }
        }
        return await(contactsService.createNote(personId, request, null))
    }

    /**
     * Sends the note's current body and its contact's id under the source note id; a note with no
     * contact sends a null contactId.
     */
    suspend fun updateContactNote(note: FolderNote, personId: String): Resource<Any> {
        // With no source note id there is nothing to address, so the error comes back before any
        // request is made.
        val noteId = note.noteSource?.noteID ?: return Resource.error(IllegalArgumentException("The note has no id"))
        val request = UpdateNoteRequest().apply {
            noteID = noteId
            personID = personId
            userID = personId
            this.note = Note().apply {
                id = noteId
                contactId = note.contact?.id
                body = note.body
            }
        }
        return await(contactsService.updateNote(personId, noteId, request, null))
    }

    suspend fun deleteContactNote(note: FolderNote, personId: String): Resource<Any> {
        val noteId = note.noteSource?.noteID ?: return Resource.error(IllegalArgumentException("The note has no id"))
        val request = DeleteNoteRequest().apply {
            noteID = noteId
            personID = personId
            userID = personId
        }
        return await(contactsService.deleteNote(personId, noteId, request, null))
    }

    /**
     * A new deal note is a task with a null id on the given deal; personId is sent as the
     * request's userID.
     */
    suspend fun createDealNote(dealId: String, personId: String, text: String?): Resource<Any> {
        val request = CreateTaskRequest().apply {
            userID = personId
            taskV2 = dealNoteTask(null, dealId, text)
        }
        return await(taskService.createTask(request))
    }

    /** resourceId is the deal the note is on. */
    suspend fun updateDealNote(note: FolderNote, resourceId: String): Resource<Any> {
        val noteId = note.noteSource?.noteID ?: return Resource.error(IllegalArgumentException("The note has no id"))
        val request = UpdateTaskRequest().apply {
            taskID = noteId
            // The note's own deal wins, and resourceId is used only when the note carries none.
            // The body sent is the note's current body, so edit it before calling.
            taskV2 = dealNoteTask(noteId, note.deal?.id ?: resourceId, note.body)
        }
        return await(taskService.updateTask(noteId, request))
    }

    /**
     * Unlike update, delete sends the person as userID and sends no task or deal.
     */
    suspend fun deleteDealNote(note: FolderNote, personId: String): Resource<Any> {
        val noteId = note.noteSource?.noteID ?: return Resource.error(IllegalArgumentException("The note has no id"))
        val request = DeleteTaskRequest().apply {
            taskID = noteId
            userID = personId
        }
        return await(taskService.deleteTask(noteId, request))
    }

    /**
     * Builds the task every deal-note write sends: a NOTE task whose single primary resource is
     * the deal, with a null id on create and the note id on update.
     */
    private fun dealNoteTask(id: String?, dealId: String, text: String?) = TaskV2().apply {
        this.id = id
        type = TaskType.NOTE
        description = text
        primaryResources = mutableListOf(ResourceRef().apply {
            resourceType = ResourceType.DEAL
            resourceId = dealId
        })
    }

    // Relies on the Observable calling exactly one of onNext or onError for the request. The
    // aggregator's calls are declared without type arguments, so every call is taken as a
    // stream of ClientResponse.
    @Suppress("UNCHECKED_CAST")
    private suspend fun await(call: Observable<*>): Resource<Any> =
        suspendCoroutine { continuation ->
            (call as Observable<ClientResponse<*>>).subscribe(
                onNext = { continuation.resume(Resource.success(it.result as Any?)) },
                onError = { continuation.resume(Resource.error(it)) }
            )
        }
}
