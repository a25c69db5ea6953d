/*
 * Holds one collection screen's state as observables: the collection's details, the loaded
 * listings as cards, as map pins filtered by the visible region, and those still at the review
 * stage. Listings build up across pages in one private list. Every page load and every filter,
 * sort or stage change goes through loadPage, and each answer republishes all the derived views
 * together. Network calls wrapped by request suspend until their single callback, so the steps of
 * each action run in order inside one coroutine. Failures of loads and actions end in errorDialog,
 * with a distinct message when the server refused access. Nothing loads until the first
 * setActive(true).
 */
package com.cydevex.compass.viewmodels.collections

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.acs.service.AcceptInvitationRequest
import apiv3.gen.acs.service.GetBrandingAgentRequest
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.boards.service.DeleteBoardRequest
import apiv3.gen.boards.service.UpdateBoardListingsReviewStageAPIRequest
import apiv3.gen.collections.common.collectionsapi.CollectionListingReviewStage
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListing
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionCollectionModel
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.people.models.PublicProfile
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.R
import com.cydevex.compass.activities.MainActivity
import com.cydevex.compass.clientDashboard.usecases.ClientCollectionUseCase
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.designsystem.library.enums.SnackBarType
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import snail.Observable
import unnamed.AccountApi
import unnamed.BoardsApi
import unnamed.CollectionsUseCase
import unnamed.SessionHandler
import kotlin.coroutines.resume

/**
 * One collection (board) as its screen shows it: its details, its listings page by page under the
 * chosen filter and sort, on a list and on the map, the review stage of each listing, and deleting
 * (owner) or leaving (anyone else) it. An [invitationId] is an invitation the user opened the
 * collection from: accepting it is the pending action, after which the agent the user is now
 * connected to is shown.
 */
class CollectionViewModel(
    private val boardId: String,
    boardName: String,
    private val ownerId: String,
    private val invitationId: String,
    private val boardsService: BoardsApi,
    private val compassSearchService: AccountApi,
    private val useCase: ClientCollectionUseCase,
    private val collectionService: CollectionsUseCase,
    private val authenticatedUser: SessionHandler,
) : ViewModel() {

    val boardTitle = Observable<String>().also { it.next(boardName) }
    val board = Observable<GetCollectionCollectionModel?>()
    /**
     * Starts at INTERESTED, the same fallback loadPage uses when no value is set.
     */
    val filterOption = Observable<ListingFilterOptions>().also { it.next(ListingFilterOptions.INTERESTED) }
    /**
     * Changed only by setSortOrder, which also reloads from the first page.
     */
    var sortOrder: SORT_ORDER = SORT_ORDER.BOARD_MOST_RECENT
        private set
    val isLoading = Observable<Boolean>().also { it.next(false) }
    val hasMorePages = Observable<Boolean>().also { it.next(false) }
    /**
     * Follows the raw listings, not the cards, so a page of listings without data still counts as
     * not empty.
     */
    val emptyState = Observable<Boolean>()
    val listingCards = Observable<List<ListingCardViewModel>?>()
    val mapListings = Observable<List<ProcessedListing>?>()
    /**
     * Listings whose current stage is REVIEW, recomputed with every published page.
     */
    val listingsToReview = Observable<List<CollectionListing>>()
    val boardRemoved = Observable<Unit>()

    /** Title resource, message format resource and its argument of an error that closes the screen. */
    val errorDialog = Observable<Triple<Int, Int, String>?>()

    /**
     * True only when opened from an invitation; performPendingAction clears it.
     */
    val hasPendingAction = Observable<Boolean>().also { it.next(invitationId.isNotEmpty()) }
    /**
     * Fires on the first activation while an invitation is pending.
     */
    private val pendingAction = MutableLiveData<Unit>()
    val pendingActionEvent: LiveData<Unit> = pendingAction
    private val connectedAgentData = MutableLiveData<PublicProfile?>()
    val connectedAgent: LiveData<PublicProfile?> = connectedAgentData

    private val listings = mutableListOf<CollectionListing>()
    /**
     * Visible map bounds; null leaves the map unfiltered.
     */
    private var region: LatLngBounds? = null
    private var started = false

    fun boardId(): String = boardId

    fun user(): User? = authenticatedUser.user

    /** The owner id given when the screen opened, or the loaded collection's owner. */
    fun isOwner(): Boolean {
        // The loaded owner wins over the one given; an empty id never matches, so with no owner
        // known this is false.
        val owner = board.value?.owner?.userID ?: ownerId
        return owner.isNotEmpty() && owner == authenticatedUser.user?.personId
    }

    /** The listings loaded so far, in the order shown. */
    fun boardListings(): List<CollectionListing>? = listings.toList()

    /** The first activation loads the collection and its first page; later ones change nothing. */
    fun setActive(active: Boolean) {
        if (!active || started) return
        started = true
        // Raised before loading, so the pending action does not wait for the collection.
        if (hasPendingAction.value == true) pendingAction.value = Unit
        loadBoard()
        loadPage(0)
    }

    /**
     * Not guarded by isLoading: it always starts over from the first page and reloads the details.
     */
    fun refresh() {
        loadBoard()
        loadPage(0)
    }

    fun loadNextPage() {
        if (isLoading.value == true) return
        // The offset is the count loaded so far: with 50 loaded, the next page starts at 50.
        loadPage(listings.size)
    }

    fun setFilterOption(option: ListingFilterOptions) {
        if (option == filterOption.value) return
        filterOption.next(option)
        // The old listings stay shown until the new first page arrives and replaces them.
        loadPage(0)
    }

    fun setSortOrder(order: SORT_ORDER) {
        if (order == sortOrder) return
        sortOrder = order
        loadPage(0)
    }

    /** Keeps the map to the listings inside [visible]; null shows every listing that has a place. */
    fun updateMapRegion(visible: LatLngBounds?) {
        region = visible
        // Only re-filters what is loaded; nothing is fetched.
        publishMap()
    }

    fun updateReviewStage(listingId: String, stage: BoardListingReviewStage) {
        viewModelScope.launch {
            val result = request<Any?> { done ->
                boardsService.updateBoardListingsReviewStage(boardId, UpdateBoardListingsReviewStageAPIRequest().also {
                    it.listingIDSHAs = listOf(listingId)
                    it.reviewStage = stage
                }, null).subscribe(onNext = { done(Resource.success(it.result)) }, onError = { done(Resource.error(it)) })
            }
            // A success reloads only the first page, which replaces any later pages loaded before.
            if (result.status == Resource.Status.SUCCESS) loadPage(0) else showError(result)
        }
    }

    fun deleteBoard(id: String) {
        viewModelScope.launch {
            val result = request<Any?> { done ->
                boardsService.deleteBoard(id, DeleteBoardRequest(), null)
                    .subscribe(onNext = { done(Resource.success(it.result)) }, onError = { done(Resource.error(it)) })
            }
            // Deleting and leaving both end in boardRemoved on success.
            if (result.status == Resource.Status.SUCCESS) boardRemoved.next(Unit) else showError(result)
        }
    }

    fun leaveBoard(id: String) {
        viewModelScope.launch {
            val result = useCase.leaveCollection(id)
            if (result.status == Resource.Status.SUCCESS) boardRemoved.next(Unit) else showError(result)
        }
    }

    /** Accepts the invitation, then shows the agent the user is now connected to. */
    fun performPendingAction(activity: MainActivity) {
        // Cleared before the request, so it stays false even when the accept fails.
        hasPendingAction.next(false)
        viewModelScope.launch {
            val accepted = request<Any?> { done ->
                compassSearchService.acceptInvitation(invitationId, AcceptInvitationRequest(id = invitationId, userID = user()?.personId))
                    .subscribe(onNext = { done(Resource.success(it.result)) }, onError = { done(Resource.error(it)) })
            }
            // On failure nothing else runs: no snackbar, reload or agent lookup.
            if (accepted.status != Resource.Status.SUCCESS) {
                showError(accepted)
                return@launch
            }
            activity.showSnackBar(activity.getString(R.string.collection_invitation_accepted), type = SnackBarType.SUCCESS, scope = viewModelScope)
            // Details are reloaded after accepting; this runs in its own coroutine, so the agent
            // lookup does not wait for it.
            loadBoard()
            val agent = request<PublicProfile?> { done ->
                compassSearchService.getBrandingAgent(GetBrandingAgentRequest(userID = user()?.personId))
                    .subscribe(onNext = { done(Resource.success(it.result.brandingAgent)) }, onError = { done(Resource.error(it)) })
            }
            // A failed lookup or a missing agent leaves connectedAgent unchanged.
            agent.data?.let { connectedAgentData.value = it }
        }
    }

    private fun loadBoard() {
        viewModelScope.launch {
            val result = useCase.fetchBoardDetails(boardId)
            val collection = result.data?.collection
            // A success without a collection is treated like a failure.
            if (result.status == Resource.Status.SUCCESS && collection != null) {
                // A missing name keeps the title given when the screen opened.
                collection.name?.let { boardTitle.next(it) }
                board.next(collection)
            } else {
                showError(result)
            }
        }
    }

    private fun loadPage(offset: Int) {
        // Raised before the coroutine starts, so a loadNextPage right after sees it and does
        // nothing.
        isLoading.next(true)
        // Filter and sort are captured now, so the answer can be checked against the choice that
        // is current when it returns.
        val option = filterOption.value ?: ListingFilterOptions.INTERESTED
        val order = sortOrder
        viewModelScope.launch {
            val result = collectionService.getListings(offset, boardId, false, option.filter, order, null)
            // An answer for a filter or sort no longer chosen is dropped.
            if (option != filterOption.value || order != sortOrder) return@launch
            val response = result.data
            // On failure the listings loaded so far are kept.
            if (result.status != Resource.Status.SUCCESS || response == null) {
                isLoading.next(false)
                showError(result)
                return@launch
            }
            // A first-page answer replaces the list; any other page appends.
            if (offset == 0) listings.clear()
            listings += response.currentPageListings.orEmpty()
            // E.g. 25 loaded of 60 means more pages; a missing total counts as everything loaded,
            // so no more.
            hasMorePages.next(listings.size < (response.totalListings ?: listings.size))
            isLoading.next(false)
            publishListings()
        }
    }

    private fun publishListings() {
        // Listings without data get no card, so a card's position can differ from its listing's
        // index in listings.
        listingCards.next(listings.mapNotNull { l ->
            l.listingData?.let { ListingCardViewModel(it, l.reviewStage?.currentStage) }
        })
        emptyState.next(listings.isEmpty())
        listingsToReview.next(listings.filter { it.reviewStage?.currentStage == CollectionListingReviewStage.REVIEW })
        publishMap()
    }

    private fun publishMap() {
        mapListings.next(listings.mapNotNull { it.listingData }.filter { listing ->
            val lat = listing.location?.latitude
            val lng = listing.location?.longitude
            // A listing needs both coordinates; with a region set it must lie inside, and with
            // none, contains is never called and the null comparison lets it through.
            lat != null && lng != null && region?.contains(LatLng(lat, lng)) != false
        })
    }

    /** A refused request (403) means the user may no longer see the collection. */
    private fun showError(result: Resource<*>) {
        // Both messages take the current title as their argument.
        errorDialog.next(
            if (result.isForbidden) Triple(R.string.collection_error_title, R.string.collection_forbidden_message, boardTitle.value.orEmpty())
            else Triple(R.string.collection_error_title, R.string.collection_error_message, boardTitle.value.orEmpty())
        )
    }

    /**
     * Turns a callback into a suspending result: the first callback resumes it, and any later one,
     * or one after cancellation, is dropped.
     */
    private suspend fun <T> request(call: (done: (Resource<T>) -> Unit) -> Unit): Resource<T> =
        suspendCancellableCoroutine { cont -> call { if (cont.isActive) cont.resume(it) } }
}
