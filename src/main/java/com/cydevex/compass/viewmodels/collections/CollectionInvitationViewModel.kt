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
import unnamed.CollectionUtils
import unnamed.CollectionsQueryService
import unnamed.Disposable
import unnamed.FeatureFlags
import unnamed.ListFactory
import androidx.lifecycle.MutableLiveData
import unnamed.PairFactory
import unnamed.PeopleSearchService
import androidx.lifecycle.ViewModel
import unnamed.SearchTextValidator
import unnamed.UserUtils

/**
 * Backs the invite screen for the board or collection named by boardId. Invitations go out either
 * as a board update (sendInvitations) or as a collection invitation command (inviteCollaborator).
 */
class CollectionInvitationViewModel constructor(
    private val boardId: String,
    private val collectionsQService: CollectionsQueryService,
    private val boardsService: BoardsApi,
    private val collectionUsersCommandsService: CollectionUsersCommandsService,
    private val peopleSearchService: PeopleSearchService,
    user: Observable<User>
) : ViewModel() {

    /**
     * Every stream subscribed here is added to this list so that onClose can dispose it.
     */
    private val subscriptions = mutableListOf<Disposable>()
    private val selectedUserIds = MutableLiveData(arrayListOf<String>())
    private val selectedEmails = MutableLiveData(arrayListOf<String>())
    private val currentUser = MutableLiveData<User?>(null)
    val loading = MutableLiveData<Boolean>(false)
    val pendingEmails = MutableLiveData(arrayListOf<String>())

    val suggestedCollaborators = MutableLiveData<List<CollaboratorItem>?>(CollectionUtils.emptyList())

    val suggestedAgents = MutableLiveData<List<CollaboratorItem>?>(CollectionUtils.emptyList())

    val agentSuggestions = MutableLiveData<Boolean>(false)
    val invitationSent = MutableLiveData<Boolean>(false)
    val invitationError = MutableLiveData<Boolean>(false)

    var pendingRequests: MutableList<Any> = mutableListOf()
        private set

    var searchText: String = ""

    init {
        user.subscribe(onNext = { currentUser.post(it) })
        loadSuggestedCollaborators()
    }

    fun updateAgentSuggestions() {
        // Queries shorter than two characters are ignored, and the previous agentSuggestions value
        // stays.
        if (searchText.length < 2) return
        agentSuggestions.post(SearchTextValidator.isValid(searchText))
    }

    fun isEmailInviteEnabled() = FeatureFlags.EMAIL_INVITES.isEnabled()

    fun trackInvitedUsers(collectionId: String) {
        // Posts one analytics event per pending email. It posts nothing when the list is empty,
        // and selected user IDs are never tracked.
        pendingEmails.current()?.forEach { email ->
            val properties = mapOf(
                PairFactory.create("invitedEmail", email),
                PairFactory.create("CollectionId", collectionId),
                PairFactory.create("UserType", UserUtils.getUserType(currentUser.current()))
            )
            AnalyticsHolder.tracker?.track("Collection User Invited", properties)
        }
    }


    fun loadSuggestedCollaborators() {
        // Without a board ID no request is made, and suggestedCollaborators keeps its current
        // value.
        if (boardId.isEmpty()) return

        val request = GetCollectionSuggestedCollaboratorsRequest()
        request.setCollectionId(boardId)

        subscriptions += collectionsQService.getSuggestedCollaborators(request).subscribe(
            onNext = { response ->
                val collaboratorList = mutableListOf<CollaboratorItem>()
                response.result.getCollaborators()?.forEach { r ->
                    CollaboratorItem.fromSuggestedCollaborator(r)?.let { collaboratorList.add(it) }
                }
                suggestedCollaborators.post(collaboratorList.toList())
            },
            onError = { suggestedCollaborators.post(CollectionUtils.emptyList()) }
        )
    }

    fun addTypedEmail() {
        val textToAdd = searchText
        // An empty search text or an address already pending is not added again.
        if (pendingEmails.current()?.contains(textToAdd) == true || textToAdd.isEmpty()) return
        pendingEmails.current()?.add(textToAdd)
    }

    fun selectEmail(collaborator: CollaboratorItem) {
        val email = collaborator.emailAddress()
        if (selectedEmails.current()?.contains(email) == true) return
        selectedEmails.current()?.add(email)
    }

    fun selectUserId(collaborator: CollaboratorItem) {
        val entityId = collaborator.entityId()
        if (selectedUserIds.current()?.contains(entityId) == true) return
        selectedUserIds.current()?.add(entityId)
    }

    fun removeSelectedUserId(collaborator: CollaboratorItem) {
        selectedUserIds.current()?.remove(collaborator.entityId())
    }

    fun removeSelectedEmail(collaborator: CollaboratorItem) {
        selectedEmails.current()?.remove(collaborator.emailAddress())
    }

    fun removeEmail(email: String) {
        pendingEmails.current()?.remove(email)
    }

    /**
     * With email invites enabled, selection is matched on email address; otherwise it is matched
     * on entity ID.
     */
    fun isSelected(collaborator: CollaboratorItem): Boolean {
        if (isEmailInviteEnabled()) {
            pendingEmails.current()?.firstOrNull { collaborator.emailAddress() == it }
            val isEmailSelected = selectedEmails.current()?.firstOrNull(
                predicate = { collaborator.emailAddress() == it }
            )
            return isEmailSelected != null
        } else {
            val isEmailSelected =
                selectedUserIds.current()?.firstOrNull(predicate = { collaborator.entityId() == it })
            return isEmailSelected != null
        }
    }

    fun searchAgents() {
        if (searchText.length < 2) return
        loading.post(true)
        if (searchText.length <= 1) loading.post(false)
        val request = PeopleSuggestRequest().apply {
            setQuery(searchText)
            // Asks for at most 100 suggestions, and only agent entities are returned.
            setNum(100)
            setProfileTypes(CollectionUtils.listOf(ProfileType.PUBLIC, ProfileType.PRIVATE))
            setEntityTypes(ListFactory.singletonList(EntityType.COMPASS_AGENT))
        }

        subscriptions += peopleSearchService.peopleSuggest(request).subscribe(
            onNext = { response ->
                loading.post(false)
                if (response.source == ClientResponse.Source.NETWORK) {
                    // Only network responses replace the list. If the response has no results,
                    // null is posted rather than an empty list.
                    suggestedAgents.post(response.result.getResults()?.mapNotNull {
                        CollaboratorItem.fromPeopleSuggestResult(
                            it
                        )
                    })
                }
            },
            onError = {
                suggestedAgents.post(CollectionUtils.emptyList())
            }
        )
    }

    /**
     * Sends pending emails and selected user IDs through a board update; selectedEmails are not
     * part of this request. Analytics are tracked before the request, so they are recorded even if
     * it fails.
     */
    fun sendInvitations() {
        if (boardId.isEmpty()) return
        trackInvitedUsers(collectionId = boardId)
        loading.post(true)
        val request = UpdateBoardRequest().apply {
            setEmailAddressesToAdd(pendingEmails.current())
            setEntitiesToAdd(selectedUserIds.current())
        }

        subscriptions += boardsService.updateBoard(boardId, request).subscribe(
            onNext = { response ->
                val updatedBoard =
                    if (response.source == ClientResponse.Source.NETWORK) {
                        response.result.getBoard()
                    } else null
                updatedBoard?.let {
                    loading.post(false)
                    invitationSent.post(true)
                }
            },
            onError = {
                invitationError.post(true)
                loading.post(false)
                invitationSent.post(false)
            }
        )
    }

    fun inviteCollaborator() {
        if (boardId.isEmpty()) return
        trackInvitedUsers(collectionId = boardId)
        loading.post(true)
        // Pending emails are merged into selectedEmails and stay there after the call. An address
        // already selected is added a second time.
        pendingEmails.current()?.let { selectedEmails.current()?.addAll(it) }
        val request = SendInvitationCommandRequest().apply {
            setCollectionId(boardId)
            setInviteeEmails(selectedEmails.current())
        }

        subscriptions += collectionUsersCommandsService.sendInvitation(request).subscribe(
            onNext = { response ->
                if (response.source == ClientResponse.Source.NETWORK) {
                    loading.post(false)
                    invitationSent.post(true)
                }
            },
            onError = {
                invitationError.post(true)
                loading.post(false)
                invitationSent.post(false)
            }
        )
    }

    override fun onCleared() {
        // Subscriptions are disposed before the parent closes.
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    companion object
}
