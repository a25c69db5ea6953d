/*
 * Holds the state of the screen for inviting people to one board, identified by boardId. Building
 * the model starts the current-user subscription and fetches suggested collaborators. The UI then
 * writes searchText and calls the select, add and remove methods, which change the lists held in
 * the LiveData fields directly. sendInvitations sends board updates and inviteCollaborator sends
 * email invitations, and both report progress through loading, invitationSent and invitationError.
 * Every subscription goes into one list, which onCleared disposes.
 */
package com.cydevex.compass.viewmodels.collections

import apiv3.ClientResponse
import apiv3.gen.agentintelligence.models.EntityType
import apiv3.gen.boards.service.UpdateBoardRequest
import apiv3.gen.collections.commands.collectionuserscommands.service.SendInvitationCommandRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionSuggestedCollaboratorsRequest
import apiv3.gen.peoplesearch.service.PeopleSuggestRequest
import apiv3.gen.peoplesearch.service.ProfileType

import com.cydevex.corelibrary.models.User

import snail.Observable

import unnamed.AnalyticsHolder
import unnamed.BoardsApi
import unnamed.CollaboratorItem
import unnamed.CollectionUsersCommandsService
import unnamed.CollectionsQueryService
import unnamed.Disposable
import unnamed.FeatureFlags
import androidx.lifecycle.MutableLiveData
import unnamed.PeopleSearchService
import androidx.lifecycle.ViewModel
import unnamed.UserUtils

/**
 * An empty boardId turns loadSuggestedCollaborators, sendInvitations and inviteCollaborator into
 * no-ops.
 */
class CollectionInvitationViewModel constructor(
    private val boardId: String,
    private val collectionsQService: CollectionsQueryService,
    private val boardsService: BoardsApi,
    private val collectionUsersCommandsService: CollectionUsersCommandsService,
    private val peopleSearchService: PeopleSearchService,
    user: Observable<User?>
) : ViewModel() {

    /**
     * Each network call appends its Disposable here, so repeated calls add more entries until
     * onCleared.
     */
    private val subscriptions = mutableListOf<Disposable>()
    /**
     * Entity ids chosen from suggestions. sendInvitations sends them as entitiesToAdd, and
     * isSelected checks them when email invites are off.
     */
    private val selectedUserIds = MutableLiveData(arrayListOf<String>())
    /**
     * Addresses chosen from suggestions. inviteCollaborator sends them, and isSelected checks them
     * when email invites are on.
     */
    private val selectedEmails = MutableLiveData(arrayListOf<String>())
    private val currentUser = MutableLiveData<User?>(null)
    val loading = MutableLiveData<Boolean>(false)
    /**
     * Typed addresses. They are tracked per address and sent by both send methods.
     */
    val pendingEmails = MutableLiveData(arrayListOf<String>())

    val suggestedCollaborators = MutableLiveData<List<CollaboratorItem>?>(emptyList())

    val suggestedAgents = MutableLiveData<List<CollaboratorItem>?>(emptyList())

    val agentSuggestions = MutableLiveData<Boolean>(false)
    val invitationSent = MutableLiveData<Boolean>(false)
    val invitationError = MutableLiveData<Boolean>(false)

    var pendingRequests: MutableList<Any> = mutableListOf()
        private set

    var searchText: String = ""

    init {
        // postValue may be called from any thread, so the emission thread does not matter.
        // currentUser stays null until the first emission.
        subscriptions += user.subscribe(onNext = { currentUser.postValue(it) })
        // Runs once at construction, so suggestions start loading before the UI asks for them.
        loadSuggestedCollaborators()
    }

    fun updateAgentSuggestions() {
        // For "a" nothing is posted. For "ab" true is posted, and for two spaces false is posted,
        // because isNotBlank ignores whitespace.
        if (searchText.length < 2) return
        agentSuggestions.postValue(searchText.isNotBlank())
    }

    fun isEmailInviteEnabled() = FeatureFlags.EMAIL_INVITES.isEnabled()

    fun trackInvitedUsers(collectionId: String) {
        // Posts one event per pending address and posts nothing when the list is null or empty.
        pendingEmails.value?.forEach { email ->
            val properties = mapOf(
                "invitedEmail" to email,
                "CollectionId" to collectionId,
                "UserType" to UserUtils.getUserType(currentUser.value)
            )
            AnalyticsHolder.tracker?.track("Collection User Invited", properties)
        }
    }


    fun loadSuggestedCollaborators() {
        if (boardId.isEmpty()) return

        val request = GetCollectionSuggestedCollaboratorsRequest()
        request.collectionId = boardId

        subscriptions += collectionsQService.getSuggestedCollaborators(request).subscribe(
            onNext = { response ->
                val collaboratorList = mutableListOf<CollaboratorItem>()
                response.result.suggestedCollaborators?.forEach { suggested ->
                    CollaboratorItem.fromSuggestedCollaborator(suggested)?.let { collaboratorList.add(it) }
                }
                suggestedCollaborators.postValue(collaboratorList.toList())
            },
            onError = { suggestedCollaborators.postValue(emptyList()) }
        )
    }

    fun addTypedEmail() {
        val textToAdd = searchText
        // Skips empty text and duplicates. Whitespace-only text is still added because only
        // isEmpty is checked.
        if (pendingEmails.value?.contains(textToAdd) == true || textToAdd.isEmpty()) return
        pendingEmails.value?.add(textToAdd)
    }

    fun selectEmail(collaborator: CollaboratorItem) {
        val email = collaborator.emailAddress()
        // Keeps the list free of duplicate addresses.
        if (selectedEmails.value?.contains(email) == true) return
        selectedEmails.value?.add(email)
    }

    fun selectUserId(collaborator: CollaboratorItem) {
        val entityId = collaborator.entityId()
        // Keeps the list free of duplicate ids.
        if (selectedUserIds.value?.contains(entityId) == true) return
        selectedUserIds.value?.add(entityId)
    }

    fun removeSelectedUserId(collaborator: CollaboratorItem) {
        selectedUserIds.value?.remove(collaborator.entityId())
    }

    fun removeSelectedEmail(collaborator: CollaboratorItem) {
        selectedEmails.value?.remove(collaborator.emailAddress())
    }

    fun removeEmail(email: String) {
        pendingEmails.value?.remove(email)
    }

    /**
     * The feature flag picks which list counts as a selection: addresses when email invites are
     * on, entity ids otherwise.
     */
    fun isSelected(collaborator: CollaboratorItem): Boolean {
        if (isEmailInviteEnabled()) {
            pendingEmails.value?.firstOrNull { collaborator.emailAddress() == it }
            val isEmailSelected = selectedEmails.value?.firstOrNull(
                predicate = { collaborator.emailAddress() == it }
            )
            return isEmailSelected != null
        } else {
            val isEmailSelected =
                selectedUserIds.value?.firstOrNull(predicate = { collaborator.entityId() == it })
            return isEmailSelected != null
        }
    }

    fun searchAgents() {
        // Queries shorter than two characters send no request and leave loading unchanged.
        if (searchText.length < 2) return
        loading.postValue(true)
        if (searchText.length <= 1) loading.postValue(false)
        val request = PeopleSuggestRequest().apply {
            query = searchText
            // Asks for up to 100 matches, public and private profiles, agent entities only.
            num = 100
            profileTypes = listOf(ProfileType.PUBLIC, ProfileType.PRIVATE)
            entityTypes = listOf(EntityType.COMPASS_AGENT)
        }

        subscriptions += peopleSearchService.peopleSuggest(request).subscribe(
            onNext = { response ->
                loading.postValue(false)
                if (response.source == ClientResponse.Source.NETWORK) {
                    suggestedAgents.postValue(response.result.results?.mapNotNull {
                        CollaboratorItem.fromPeopleSuggestResult(
                            it
                        )
                    })
                }
            },
            onError = {
                loading.postValue(false)
                suggestedAgents.postValue(emptyList())
            }
        )
    }

    fun sendInvitations() {
        if (boardId.isEmpty()) return
        // Analytics run before the request, so they record attempts whatever the outcome.
        trackInvitedUsers(collectionId = boardId)
        loading.postValue(true)
        val request = UpdateBoardRequest().apply {
            // The request receives the live lists themselves, not copies taken at this point.
            emailAddressesToAdd = pendingEmails.value
            entitiesToAdd = selectedUserIds.value
        }

        subscriptions += boardsService.updateBoard(boardId, request, null).subscribe(
            onNext = { response ->
                val updatedBoard =
                    if (response.source == ClientResponse.Source.NETWORK) {
                        response.result.board
                    } else null
                updatedBoard?.let {
                    loading.postValue(false)
                    invitationSent.postValue(true)
                }
            },
            onError = {
                invitationError.postValue(true)
                loading.postValue(false)
                invitationSent.postValue(false)
            }
        )
    }

    fun inviteCollaborator() {
        if (boardId.isEmpty()) return
        trackInvitedUsers(collectionId = boardId)
        loading.postValue(true)
        // Merges typed addresses into selectedEmails so both reach the request as one list.
        pendingEmails.value?.let { selectedEmails.value?.addAll(it) }
        val request = SendInvitationCommandRequest().apply {
            collectionId = boardId
            emailAddressesToInvite = selectedEmails.value
        }

        subscriptions += collectionUsersCommandsService.sendInvitation(request).subscribe(
            onNext = { response ->
                if (response.source == ClientResponse.Source.NETWORK) {
                    loading.postValue(false)
                    invitationSent.postValue(true)
                }
            },
            onError = {
                invitationError.postValue(true)
                loading.postValue(false)
                invitationSent.postValue(false)
            }
        )
    }

    override fun onCleared() {
        // Disposing every subscription stops callbacks from posting to this model after it is
        // cleared.
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    companion object
}
