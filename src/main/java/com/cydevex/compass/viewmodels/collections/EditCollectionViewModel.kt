/*
 * Edits one collection (board): renames it, leaves or deletes it, removes collaborators, and loads
 * and saves four notification settings, which are push and email for board activity and for
 * listing updates. reloadAll fetches collaborators and preferences in parallel and tracks each
 * with its own half of loadingState. UI toggles go through onPreferenceChanged, and save() renames
 * the board before chaining savePreferences. Results reach the UI through LiveData events,
 * removedEvent and errorMessage. Every request's Disposable is collected in subscriptions and
 * disposed in onCleared.
 */
package com.cydevex.compass.viewmodels.collections

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import apiv3.ClientResponse
import apiv3.gen.boards.service.DeleteBoardRequest
import apiv3.gen.boards.service.UpdateBoardRequest
import apiv3.gen.boards.service.UpdateBoardResponse
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionUsersUserQuery
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.service.FetchPreferenceRequest
import apiv3.gen.notification.service.FetchPreferenceResponse
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.notification.service.UpdatePreferenceRequest
import com.cydevex.compass.models.collections.CollaboratorViewItem
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.uilibrary.enums.FilterValueType
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import snail.Observable
import unnamed.AnalyticsHolder
import unnamed.BoardsApi
import unnamed.CollectionsQueryService
import unnamed.Disposable
import androidx.lifecycle.MutableLiveData
import unnamed.NotificationsApi
import androidx.lifecycle.ViewModel
import unnamed.UserUtils
import unnamed.isValidEmail
import unnamed.orTrue

/**
 * boardId is used both as the board id and as the collection id for the collaborator query.
 * boardName is mutable because successful updates replace it with the name the server returns.
 */
class EditCollectionViewModel(
    val boardId: String,
    var boardName: String,
    val ownerId: String,
    private val boardsService: BoardsApi,
    private val collectionsQService: CollectionsQueryService,
    private val notificationService: NotificationsApi,
    val user: User?,
    private val networkBroadcastReceiverService: NetworkBroadcastReceiverService
) : ViewModel() {
    /**
     * Set only in save(), to the result of hasChanges() before savePreferences runs, so it records
     * whether preference edits were still unsaved when the rename succeeded.
     */
    var pendingChanges = false
    /**
     * Holds every request's Disposable. Entries are never removed one by one, so the list grows
     * with each call until onCleared disposes them all.
     */
    val subscriptions: ArrayList<Disposable> = ArrayList()
    /**
     * Starts as loading. It becomes success after a board update returns a board, and error when a
     * collaborator removal fails.
     */
    private val saveState: MutableLiveData<Resource<Any?>> = MutableLiveData(Resource.loading())
    val saveStateLiveData: LiveData<Resource<Any?>> = saveState
    private val collaboratorsState = MutableLiveData<Resource<GetCollectionUsersResponse>>(Resource.loading())
    /**
     * LiveData.map recomputes the list on each collaboratorsState change while observed. data is
     * null while loading, and the owner flag is false whenever user or its personId is null.
     */
    val collaborators: LiveData<List<CollaboratorViewItem>> = collaboratorsState.map {
        CollaboratorViewItem.buildCollaboratorList(
            it.data,
            user?.personId,
            ownerId == user?.personId,
            boardId
        )
    }
    //Notification
    var pushListingFrequency: NotificationFrequency = NotificationFrequency.NEVER
    /**
     * The saved* fields hold the values last loaded from the server. hasChanges compares them with
     * the current values.
     */
    private var savedPushListingFrequency: NotificationFrequency = NotificationFrequency.NEVER
    val emailListingState: MutableLiveData<NotificationFrequency> =
        MutableLiveData(NotificationFrequency.NEVER)
    private var savedEmailListingFrequency: NotificationFrequency = NotificationFrequency.NEVER

    var pushCollectionFrequency: NotificationFrequency = NotificationFrequency.NEVER
    private var savedPushCollectionFrequency: NotificationFrequency = NotificationFrequency.NEVER
    val emailCollectionState: MutableLiveData<NotificationFrequency> =
        MutableLiveData(NotificationFrequency.NEVER)
    private var savedEmailCollectionFrequency: NotificationFrequency = NotificationFrequency.NEVER

    /**
     * Stays true from save() until the preference request finishes, or until the board update
     * fails or returns no usable board.
     */
    val savingState = MutableLiveData(false)
    val errorMessage: MutableLiveData<String> = MutableLiveData()

    // One-shot events
    val deletedEvent: MutableLiveData<Any?> = MutableLiveData()
    val preferencesSavedEvent: MutableLiveData<Any?> = MutableLiveData()
    val leftEvent: MutableLiveData<Any?> = MutableLiveData()
    val preferencesRefreshed: MutableLiveData<Any?> = MutableLiveData()
    /**
     * Unlike the other events, this one is a snail Observable and is emitted with next().
     */
    val removedEvent: Observable<Any?> = Observable()
    /**
     * first is true while collaborators are loading, second while preferences are loading.
     * reloadAll sets (true, true), and each request clears only its own half, keeping the other
     * (null counts as true via orTrue). Example: preferences finish first, giving (true, false);
     * collaborators then finish, giving (false, false).
     */
    val loadingState =
        MutableLiveData<Pair<Boolean, Boolean>>(Pair(false, false))

    /**
     * The value strings are the keys onPreferenceChanged matches to pick which of the four
     * frequencies to change.
     */
    enum class NotificationFrequencyKey(val value: String) {
        PUSH_COLLECTION_ACTIVITY("pushCollectionActivity"),
        EMAIL_COLLECTION_ACTIVITY("emailCollectionActivity"),
        PUSH_LISTING_STATUS("pushListingStatus"),
        EMAIL_LISTING_STATUS("emailListingStatus"),
    }

    // Saved Collaborators
    private suspend fun getCollectionCollaborators(): Resource<GetCollectionUsersResponse> {
        // suspendCoroutine turns the callback subscription into a suspend call. Resuming a
        // continuation twice throws, hence the resumed flag.
        return suspendCoroutine { continuation ->
            val req = GetCollectionUsersRequest().apply {
                collectionId = boardId
                userQuery = GetCollectionUsersUserQuery().apply {
                    includeContactInfo = true
                    includePersonInfo = true
                }
            }

            // The continuation is resumed once, with the first reply or error
            var resumed = false
            // collaboratorsState is updated on every onNext, not just the first, so later
            // emissions still refresh the list. onError leaves collaboratorsState unchanged.
            subscriptions.add(
                collectionsQService.getCollectionUsers(req).subscribe(
                    onNext = {
                        collaboratorsState.value = Resource.success(it.result)
                        loadingState.value = Pair(false, loadingState.value?.second.orTrue())
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Resource.success(it.result))
                        }
                    },
                    onError = {
                        if (!resumed) {
                            resumed = true
                            continuation.resume(Resource.error(it))
                        }
                        loadingState.value = Pair(false, loadingState.value?.second.orTrue())
                    }
                )
            )
        }
    }

    /**
     * The Resource returned is ignored. Callers see the result only through collaboratorsState and
     * loadingState.
     */
    private fun refreshCollaborators() {
        viewModelScope.launch {
            getCollectionCollaborators()
        }
    }

    /**
     * Does nothing when there is no signed-in person id. The request removes that id and, if
     * present, the user's email.
     */
    fun leaveCollection() {
        val id = user?.personId ?: return

        //Execute request
        subscriptions.add(
            boardsService.updateBoard(
                    boardId, UpdateBoardRequest().apply {
                        entitiesToRemove = listOf(id)
                        user.email?.let {
                            emailAddressesToRemove = listOf(it)
                        }
                    }, null
                ).subscribe(
                onNext = {
                    if(it.source == ClientResponse.Source.NETWORK) {
                        leftEvent.value = null
                        val props = mapOf(
                            "CollectionId" to boardId,
                            "UserType" to UserUtils.getUserType(user)
                        )
                        AnalyticsHolder.tracker?.track("Collection User Removed", props)
                    }
                },
                onError = {
                    errorMessage.value = it.localizedMessage ?: "Unknown Error"
                }
            )
        )
    }

    /**
     * Both flags are raised before either request starts, so whichever finishes second leaves the
     * pair at (false, false).
     */
    fun reloadAll() {
        loadingState.value = Pair(true, true)
        refreshCollaborators()
        refreshNotifications()
    }

    // Saved notifications

    fun refreshNotifications() {
        // Asks for board activity and listing update preferences of this board in one request.
        subscriptions.add(
            notificationService.fetchPreferences(FetchPreferenceRequest().apply {
                    resourceID = boardId
                    types = mutableListOf(DeliverableType.BOARD_ACTIVITY, DeliverableType.BOARD_LISTINGS_UPDATED)
                }).subscribe(
                onNext = {
                    val result = it.result as FetchPreferenceResponse
                    val preferences = result.preferences ?: run {
                        loadingState.value = Pair(loadingState.value?.first.orTrue(), false)
                        return@subscribe
                    }

                    preferences.forEach { pref ->
                        //Push
                        if (pref.type == DeliverableType.BOARD_ACTIVITY && pref.channel == DeliveryChannel.PUSH) {
                            pushCollectionFrequency = pref.frequency ?: NotificationFrequency.NEVER
                            savedPushCollectionFrequency = pushCollectionFrequency
                        }

                        //Email
                        if (pref.type == DeliverableType.BOARD_ACTIVITY && pref.channel == DeliveryChannel.EMAIL) {
                            emailCollectionState.value = pref.frequency ?: NotificationFrequency.NEVER
                            savedEmailCollectionFrequency = emailCollectionState.value ?: NotificationFrequency.NEVER
                        }

                        //Email
                        if (pref.type == DeliverableType.BOARD_LISTINGS_UPDATED && pref.channel == DeliveryChannel.EMAIL) {
                            emailListingState.value = pref.frequency ?: NotificationFrequency.NEVER
                            savedEmailListingFrequency = emailListingState.value ?: NotificationFrequency.NEVER
                        }

                        if (pref.type == DeliverableType.BOARD_LISTINGS_UPDATED && pref.channel == DeliveryChannel.PUSH) {
                            pushListingFrequency = pref.frequency ?: NotificationFrequency.NEVER
                            savedPushListingFrequency = pushListingFrequency
                        }
                    }

                    preferencesRefreshed.value = Unit
                    loadingState.value = Pair(loadingState.value?.first.orTrue(), false)

                },
                onError = {
                    errorMessage.value = it.localizedMessage ?: "Unknown Error"
                    loadingState.value = Pair(loadingState.value?.first.orTrue(), false)
                }
            )
        )
    }

    //Delete collaborator
    fun removeCollaborator(collaborator: CollaboratorViewItem) {
        // onRemoved runs only after a network reply that contains the board. Removing one's own
        // entry also fires leftEvent.
        deleteCollaborator(collaborator) {
            if (collaborator.id == user?.personId) {
                leftEvent.value = null
            }

            removedEvent.next(Unit)
        }

    }

    /**
     * Preferences are saved only after the rename succeeds, so savingState stays true across both
     * requests.
     */
    fun save() {
        //Set saving true
        savingState.value = true
        subscriptions.add(
            boardsService.updateBoard(boardId, UpdateBoardRequest().apply {
                    name = boardName
                }, null).subscribe(
                onNext = {
                    if(it.source != ClientResponse.Source.CACHE) {
                        val updatedBoard = (it.result as UpdateBoardResponse).board
                        if (updatedBoard != null) {
                            pendingChanges = hasChanges()
                            // The board name is taken from the server's reply, and an empty string
                            // is used when it is null.
                            boardName = updatedBoard.name ?: ""
                            saveState.value = Resource.success(Unit)
                            //Save preferences
                            savePreferences(boardId)
                            return@subscribe
                        }
                    }
                    // A reply without a board, or only a cached one, saves nothing.
                    savingState.value = false
                },
                onError = {
                    errorMessage.value = it.localizedMessage ?: "Unknown Error"
                    savingState.value = false
                }
            )
        )
    }

    /**
     * All four settings are sent every time, changed or not, each tagged with the given board id.
     */
    private fun savePreferences(id: String) {
        subscriptions.add(
            notificationService.updatePreferences(UpdatePreferenceRequest().apply {
                    updates = listOf(
                        PreferenceUpdate().apply {
                            frequency = emailCollectionState.value
                            resourceId = id
                            type = DeliverableType.BOARD_ACTIVITY
                            channel = DeliveryChannel.EMAIL
                        },
                        PreferenceUpdate().apply {
                            frequency = pushCollectionFrequency
                            resourceId = id
                            type = DeliverableType.BOARD_ACTIVITY
                            channel = DeliveryChannel.PUSH

                        },
                        PreferenceUpdate().apply {
                            frequency = emailListingState.value
                            resourceId = id
                            type = DeliverableType.BOARD_LISTINGS_UPDATED
                            channel = DeliveryChannel.EMAIL
                        },
                        PreferenceUpdate().apply {
                            frequency = pushListingFrequency
                            resourceId = id
                            type = DeliverableType.BOARD_LISTINGS_UPDATED
                            channel = DeliveryChannel.PUSH
                        }
                    )
                }).subscribe(
                onNext = {
                    if(it.source == ClientResponse.Source.NETWORK) {
                        // Fire preferences saved event
                        preferencesSavedEvent.value = null
                    }
                    savingState.value = false
                },
                onError = {
                    errorMessage.value = it.localizedMessage ?: "Unknown Error"
                    savingState.value = false
                }
            )
        )
    }

    /**
     * Only key and value are read. A value of Boolean true maps to IMMEDIATE; false, null or any
     * non-Boolean maps to NEVER. Example: ("emailListingStatus", true, …) sets emailListingState
     * to IMMEDIATE. Unknown keys are ignored.
     */
    fun onPreferenceChanged(key: String, value: Any?, pref: Boolean, type: FilterValueType) {
        val value = if (value as? Boolean == true) NotificationFrequency.IMMEDIATE else NotificationFrequency.NEVER
        when (key) {
            NotificationFrequencyKey.PUSH_COLLECTION_ACTIVITY.value -> {
                // The push frequencies are plain fields and notify no observer. The email ones go
                // through MutableLiveData.
                pushCollectionFrequency = value
            }
            NotificationFrequencyKey.EMAIL_COLLECTION_ACTIVITY.value -> {
                emailCollectionState.value = value
            }
            NotificationFrequencyKey.PUSH_LISTING_STATUS.value -> {
                pushListingFrequency = value
            }
            NotificationFrequencyKey.EMAIL_LISTING_STATUS.value -> {
                emailListingState.value = value
            }
        }
    }

    /**
     * Disposes every collected request so no callback touches this ViewModel after it is cleared.
     */
    override fun onCleared() {
        subscriptions.forEach { subscription ->
            subscription.dispose()
        }
        super.onCleared()
    }

    /**
     * Example: push collection activity loaded as NEVER and toggled on becomes IMMEDIATE, so the
     * comparison differs and the result is true. Values saved by savePreferences do not update the
     * saved* fields; only refreshNotifications does.
     */
    fun hasChanges(): Boolean {
        return savedEmailCollectionFrequency != emailCollectionState.value ||
                savedPushCollectionFrequency != pushCollectionFrequency ||
                savedEmailListingFrequency != emailListingState.value ||
                savedPushListingFrequency != pushListingFrequency
    }

    /**
     * Only a network reply fires deletedEvent and the analytics event. Errors only set
     * errorMessage.
     */
    fun delete() {
        subscriptions.add(
            boardsService.deleteBoard(boardId, DeleteBoardRequest(), null).subscribe(
                onNext = {
                    if(it.source == ClientResponse.Source.NETWORK) {
                        deletedEvent.value = null

                        val props = mapOf(
                            "Source" to "Collection Preferences",
                            "CollectionId" to boardId,
                            "UserType" to UserUtils.getUserType(user)
                        )
                        AnalyticsHolder.tracker?.track("Collection Deleted", props)
                    }
                },
                onError = {
                    errorMessage.value = it.localizedMessage ?: "Unknown Error"
                }
            )
        )
    }

    /**
     * A person id takes precedence; the email is used only when the id is null and the email is
     * valid. With neither, the method returns before any analytics or request.
     */
    fun deleteCollaborator(item: CollaboratorViewItem, onRemoved: (() -> Unit)? = null) {

        val usersIds = ArrayList<String>()
        val emailAddresses = ArrayList<String>()

        val id = item.id
        val email = item.email

        if(id != null) {
            usersIds.add(id)
        } else if(email.isValidEmail()) {
            emailAddresses.add(email)
        }

        if(usersIds.isEmpty() && emailAddresses.isEmpty()) return

        val props = mapOf(
            "CollectionId" to boardId,
            "UserType" to UserUtils.getUserType(user)
        )
        // Tracked before the request is sent, so it is recorded even if the removal later fails.
        AnalyticsHolder.tracker?.track("Collection User Removed", props)

        //Execute request
        subscriptions.add(
            (boardsService.updateBoard(boardId, UpdateBoardRequest().apply {
                    // Empty lists are sent as null rather than as empty lists.
                    entitiesToRemove = if(usersIds.isEmpty()) null else usersIds
                    emailAddressesToRemove = if(emailAddresses.isEmpty()) null else emailAddresses
                }, null)).subscribe(
                onNext = {
                    if(it.source == ClientResponse.Source.NETWORK) {
                        // On a network reply with a board, the name is updated, the collaborator
                        // list is re-fetched, saveState becomes success and the callback runs.
                        // Otherwise nothing happens.
                        val updatedBoard = (it.result as UpdateBoardResponse).board
                        if (updatedBoard != null) {
                            boardName = updatedBoard.name ?: ""
                            //Refresh collaborators
                            refreshCollaborators()
                            saveState.value = Resource.success(Unit)
                            onRemoved?.invoke()
                        }
                    }
                },
                onError = {
                    saveState.value = Resource.error(it)
                    errorMessage.value = it.localizedMessage ?: "Unknown Error"
                }
            )
        )

    }
}
