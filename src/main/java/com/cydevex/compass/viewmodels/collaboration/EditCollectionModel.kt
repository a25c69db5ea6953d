/*
 * Runs the screen that edits one collection: renaming it, deleting it, adding and removing
 * collaborators, and loading its collaborator list. Each operation builds a request, subscribes to
 * a service call and keeps the returned Disposable in one list, which is disposed in onCleared.
 * Results leave through LiveData or Observable fields, and failures go to a shared error message.
 * Building the model starts a collaborator fetch at once, and the fetched response is cached in a
 * public field. The removal path depends on a feature flag.
 */
package com.cydevex.compass.viewmodels.collaboration

import androidx.lifecycle.LiveData

import apiv3.ClientResponse
import apiv3.gen.boards.service.DeleteBoardRequest
import apiv3.gen.boards.service.UpdateBoardRequest
import apiv3.gen.boards.service.UpdateBoardResponse
import apiv3.gen.collections.commands.collectionuserscommands.service.CollectionUsersToRemove
import apiv3.gen.collections.commands.collectionuserscommands.service.RemoveUsersCommandRequest
import apiv3.gen.collections.common.collectionsapi.CollectionPersonType
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersUserModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersUserQuery
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse
import apiv3.gen.people.api.person.Person

import com.cydevex.corelibrary.models.User

import snail.Observable

import unnamed.AnalyticsHolder
import unnamed.BoardsApi
import unnamed.CollectionUsersCommandsService
import unnamed.CollectionsQueryService
import androidx.lifecycle.MutableLiveData
import unnamed.Disposable
import unnamed.FeatureFlags
import androidx.lifecycle.ViewModel
import unnamed.UserUtils
import unnamed.isValidEmail

/**
 * boardName is both input and output: saveBoardName sends it and then overwrites it with the name
 * the server returns.
 */
class EditCollectionModel(
        val boardId: String,
        var boardName: String,
        val ownerId: String,
        val currentUser: User?,
        private val boardsService: BoardsApi,
        private val collectionUsersCommandsService: CollectionUsersCommandsService,
        private val collectionsQService: CollectionsQueryService
) : ViewModel() {

    private val loading = MutableLiveData(false)
    /**
     * Every failing call writes its exception's localizedMessage here, or "Unknown Error" when
     * that is null.
     */
    val errorMessage = MutableLiveData<String?>()
    val deleteCompleted = Observable<Boolean>()
    /**
     * Cleared to null when the collaborator being removed is the current user.
     */
    private val collaboratorSelection = MutableLiveData<GetCollectionUsersUserModel?>()
    /**
     * The second value is the removed person's display name, or "Collaborator" when it is null.
     * The board-update path always sends true, but the command path sends true only for persons of
     * type AGENT.
     */
    val removedCollaborator = Observable<Pair<Boolean, String?>>()
    private val collaboratorAdded = MutableLiveData<Boolean?>()
    val collaboratorAddedLive: LiveData<Boolean?> = collaboratorAdded
    /**
     * Emits true only after collectionUsersResponse has been replaced, so listeners can read the
     * new list when they see true.
     */
    var collaboratorsRefreshed = Observable<Boolean>()
        private set
    var boardSaved = Observable<Boolean>()
        private set

    /**
     * Grows by one entry per call and is never pruned, so every subscription lives until
     * onCleared.
     */
    private val subscriptions = ArrayList<Disposable>()
    var collectionUsersResponse: GetCollectionUsersResponse? = null

    /**
     * Uses the constructor boardId, so the first load starts before any caller can act.
     */
    init {
        refreshCollaborators(boardId)
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    fun addCollaborators(collaborators: List<Person>, emailBody: String?) {
        val collaboratorIds: MutableList<String> = mutableListOf()
        val emailAddresses: MutableList<String> = mutableListOf()

        // Any person without an id and without a valid e-mail aborts the whole request
        collaborators.forEach { person ->
            val personID = person.personID
            // A return inside the inline forEach leaves addCollaborators itself, so nothing is
            // sent and nothing is tracked.
            if (personID != null)
                collaboratorIds.add(personID)
            else if (person.personID == null && person.email != null) {
                val email = person.email ?: ""
                if (email.isValidEmail())
                    person.email?.let { emailAddresses.add(it) }
                else return
            } else return
        }

        // Both lists can be empty here only when the input list was empty.
        if (collaboratorIds.isEmpty() && emailAddresses.isEmpty())
            return

        subscriptions.add(boardsService.updateBoard(boardId, UpdateBoardRequest().apply {
            // Empty lists go out as null.
            entitiesToAdd = if (collaboratorIds.isEmpty()) null else collaboratorIds
            emailAddressesToAdd = if (emailAddresses.isEmpty()) null else emailAddresses
            customMessage = emailBody
        }, null).subscribe(onNext = {
            collaboratorAdded.value = true
        }, onError = {
            collaboratorAdded.value = false
            errorMessage.value = it.localizedMessage ?: "Unknown Error"
        }))

        // Tracked as soon as the call is subscribed, whatever its result. Only ids are joined with
        // commas, so e-mail-only invitations give an empty contact_id.
        val eventData = mapOf("product" to "collections",
                "contact_id" to collaboratorIds.joinToString(","),
                "collection_id" to boardId)
        AnalyticsHolder.tracker?.track("collection_collaborator_added", eventData)
    }

    /**
     * On success, deleteCompleted fires before the analytics event. On failure, the error message
     * is set before deleteCompleted(false).
     */
    fun deleteBoard() {
        if (boardId.isEmpty())
            return

        subscriptions.add(boardsService.deleteBoard(boardId, DeleteBoardRequest(), null)
                .subscribe(onNext = {
                    deleteCompleted.next(true)
                    val eventData = mapOf("product" to "collections",
                            "Source" to "Collection Preferences",
                            "CollectionId" to boardId,
                            "UserType" to UserUtils.getUserType(currentUser))
                    AnalyticsHolder.tracker?.track("collection_deleted", eventData)
                }, onError = {
                    errorMessage.value = it.localizedMessage ?: "Unknown Error"
                    deleteCompleted.next(false)
                }))
    }

    /**
     * Success is handled only when the response carries a board id. The list is then reloaded for
     * that id, the removal is announced, it is tracked, and the callback runs. A response without
     * an id does nothing and reports no error.
     */
    fun removeCollaboratorFromBoard(item: GetCollectionUsersUserModel, callback: (() -> Unit)?) {
        if (boardId.isEmpty())
            return

        val contactId = item.userID
        val email = item.person?.emailAddress
        // At least one of the id or the e-mail must be non-empty. listOfNotNull drops only nulls,
        // so an empty id still reaches the request.
        if (contactId.isNullOrEmpty() && email.isNullOrEmpty())
            return

        subscriptions.add(boardsService.updateBoard(boardId, UpdateBoardRequest().apply {
            entitiesToRemove = listOfNotNull(contactId)
            emailAddressesToRemove = listOfNotNull(email)
        }, null).subscribe(onNext = {
            val returnBoardId = (it.result as UpdateBoardResponse).board?.id
            if (returnBoardId != null) {
                refreshCollaborators(returnBoardId)
                removedCollaborator.next(Pair(true, item.person?.displayName ?: "Collaborator"))
                val eventData = mapOf("CollectionId" to returnBoardId,
                        "UserType" to UserUtils.getUserType(currentUser))
                AnalyticsHolder.tracker?.track("Collection User Removed", eventData)
                callback?.invoke()
            }
        }, onError = {
            errorMessage.value = it.localizedMessage ?: "Unknown Error"
        }))
    }

    /**
     * Sends a removal map keyed by this boardId. Unlike the board-update path, it does not reload
     * the collaborator list on success.
     */
    fun removeCollaboratorViaCommands(item: GetCollectionUsersUserModel, callback: (() -> Unit)?) {
        if (boardId.isEmpty())
            return

        val contactId = item.userID
        val email = item.person?.emailAddress
        if (contactId.isNullOrEmpty() && email.isNullOrEmpty())
            return

        subscriptions.add(collectionUsersCommandsService.removeUsers(RemoveUsersCommandRequest().apply {
            collectionIdToUsersToRemove = mapOf(boardId to CollectionUsersToRemove().apply {
                userIds = listOfNotNull(contactId)
                // The e-mail is only sent for users without an id
                if (!contactId.isNullOrEmpty() || email.isNullOrEmpty() || !email.isValidEmail())
                    // This exits only the inner apply block. The request still goes out with
                    // userIds set and emails left as constructed.
                    return@apply
                emails = listOfNotNull(email)
            })
        }).subscribe(onNext = {
            removedCollaborator.next(Pair(item.person?.personType == CollectionPersonType.AGENT, item.person?.displayName ?: "Collaborator"))
            val eventData = mapOf("CollectionId" to boardId,
                    "UserType" to UserUtils.getUserType(currentUser))
            AnalyticsHolder.tracker?.track("Collection User Removed", eventData)
            callback?.invoke()
        }, onError = {
            errorMessage.value = it.localizedMessage ?: "Unknown Error"
        }))
    }

    /**
     * The parameter shadows the boardId property. The whole cached response is replaced, with
     * contact and person info included.
     */
    fun refreshCollaborators(boardId: String) {
        subscriptions.add(collectionsQService.getCollectionUsers(GetCollectionUsersRequest().apply {
            collectionId = boardId
            userQuery = GetCollectionUsersUserQuery().apply {
                includeContactInfo = true
                includePersonInfo = true
            }
        }).subscribe(onNext = {
            collectionUsersResponse = it.result as GetCollectionUsersResponse
            collaboratorsRefreshed.next(true)
        }, onError = {
            errorMessage.value = it.localizedMessage ?: "Unknown Error"
            collaboratorsRefreshed.next(false)
        }))
    }

    /**
     * Both branches pass the same callback, which clears the selection when the current user
     * removes themselves. The analytics below fire immediately, even if the chosen method returned
     * early without sending anything.
     */
    fun removeCollaborator(collaborator: GetCollectionUsersUserModel) {
        if (FeatureFlags.collectionUsersCommands.isEnabled()) {
            removeCollaboratorViaCommands(collaborator) {
                if (collaborator.userID == currentUser?.personId) {
                    collaboratorSelection.value = null
                }
            }
        } else {
            removeCollaboratorFromBoard(collaborator) {
                if (collaborator.userID == currentUser?.personId) {
                    collaboratorSelection.value = null
                }
            }
        }

        val eventData = mapOf("product" to "collections",
                "contact_id" to collaborator.userID,
                "collection_id" to boardId)
        AnalyticsHolder.tracker?.track("collection_collaborator_removed", eventData)
    }

    /**
     * Nothing is sent for an empty boardId. loading is set to true before the request starts.
     */
    fun saveBoardName() {
        if (boardId.isEmpty())
            return

        loading.value = true

        // Responses served from CACHE are skipped, so only a network result updates boardName and
        // fires boardSaved. A missing board also exits silently, and a null returned name becomes
        // "".
        subscriptions.add(boardsService.updateBoard(boardId, UpdateBoardRequest().apply {
            name = boardName
        }, null).subscribe(onNext = { boardResponse ->
            if (boardResponse.source == ClientResponse.Source.CACHE)
                return@subscribe
            val board = (boardResponse.result as UpdateBoardResponse).board ?: return@subscribe
            val returnName = board.name
            boardName = if (returnName == null) "" else returnName
            boardSaved.next(true)
        }, onError = { error ->
            errorMessage.value = error.localizedMessage ?: "Unknown Error"
            boardSaved.next(false)
        }))
    }
}
