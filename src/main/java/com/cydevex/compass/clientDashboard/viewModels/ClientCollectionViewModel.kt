package com.cydevex.compass.clientDashboard.viewModels

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import apiv3.gen.acs.service.GetBrandingAgentRequest
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFilter
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.people.models.PublicProfile
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.usecases.ClientCollectionUseCase
import com.cydevex.compass.viewmodels.collections.ListingFilterOptions
import com.cydevex.corelibrary.models.MapConstants
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.AccountApi
import unnamed.ChipItem
import unnamed.ClientListingModel
import unnamed.CollectionsUseCase
import unnamed.ListingAndBuildingUrlFactory
import unnamed.MapCamera
import unnamed.TourRepository
import unnamed.UserListingsUseCase
import unnamed.orZero
import kotlin.coroutines.resume

/**
 * One of the client's collections on the Home tab: its listings a page at a time under the chosen
 * filter (interested, not interested, all) and sort, on a list or on the map; the star,
 * not-interested and tour commands of a row; the count of listings waiting for the client's
 * review; leaving (anyone else) or deleting (the owner) the collection; and accepting the
 * invitation it was opened from, after which the agent the client is now connected to is shown.
 *
 * In review mode ([isReviewMode]) it lists only the listings waiting for the client's review; each
 * one the client stars or dismisses leaves the list, and the change is reported back to the
 * collection ([shouldShowAgentInvite]).
 */
class ClientCollectionViewModel(
    val dealId: String?,
    val collectionId: String,
    val boardName: String,
    private val ownerId: String?,
    private val invitationId: String?,
    val isReviewMode: Boolean,
    private val collectionsUseCase: CollectionsUseCase,
    private val clientCollectionUseCase: ClientCollectionUseCase,
    userListingsUseCase: UserListingsUseCase,
    tourRepository: TourRepository,
    commandsRepository: ListingCommandsRepository,
    private val accountApi: AccountApi,
    private val settings: CompassSettings,
    private val reviewManager: ReviewManager,
    val mapConstants: MapConstants?,
    listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory,
    private val currentUserId: String?
) : BaseListingsCollectionWithMapViewModel(userListingsUseCase, listingAndBuildingUrlFactory) {

    /** Star and not-interested commands on a row. */
    val listingCommands = ListingCommandsDelegateViewModel(commandsRepository)

    /** Tour requests on a row. */
    val tourRequests = UpdateTourStatusDelegateViewModel(tourRepository)

    /** The signed-in person, as analytics names the user. */
    val analyticsUserId: String? = currentUserId

    /**
     * The collection's name: the one it was opened with until its details (or an edit) change it;
     * in review mode, the title the review was opened with.
     */
    val boardTitle = MutableLiveData(boardName)
    val collectionTitle: LiveData<String> = boardTitle

    private var ownerUserId: String? = ownerId
    var ownerName: String = ""
        private set

    /** True when the signed-in person owns the collection (who may delete it; others leave it). */
    val isOwner: Boolean
        get() = !ownerUserId.isNullOrEmpty() && ownerUserId == currentUserId

    private val resolvedDeal = MutableLiveData<String?>(dealId?.takeIf { it.isNotEmpty() })

    /** The deal the collection belongs to: the one given, else the collection's own once loaded ("" for none). */
    val resolvedDealId: LiveData<String?> = resolvedDeal

    /** The listing filter code: 0 interested, 1 not interested, 2 all. */
    var filterType: Int = 0
        private set

    var sortOrder: SORT_ORDER = SORT_ORDER.BOARD_MOST_RECENT
        private set

    private val listingsLiveData = MutableLiveData<Resource<MutableList<ClientListingModel>?>>(Resource.loading())
    override val listings: LiveData<Resource<MutableList<ClientListingModel>?>> = listingsLiveData

    override val loadingState: LiveData<Boolean> = listings.map { it.status == Resource.Status.LOADING }

    override val errorState: LiveData<String?> = listings.map { it.error?.message }

    override var hasMorePages: Boolean = false

    /** The number of listings the server reports for the current filter. */
    private var total = 0

    /** The sort chip, and outside review mode (which lists only the listings to review) the filter chip. */
    override val chips: MutableLiveData<List<ChipItem>?> = MutableLiveData(
        listOfNotNull(
            ChipItem(R.id.sort_chip, textRes = R.string.sort),
            ChipItem(R.id.filter_chip, textRes = R.string.filter).takeIf { !isReviewMode }
        )
    )

    override val hasUserListings: Boolean = true

    /** The listings on the map: those of the list, as loaded. */
    val mapListings: LiveData<List<ProcessedListing>?> = listings.map { res -> res.data?.map { it.listing } }

    private val reviewCount = MutableLiveData<Int?>(null)

    /** How many listings wait for the client's review; null until counted (never counted in review mode). */
    val reviewListingCount: LiveData<Int?> = reviewCount

    private val leaveDelete = MutableLiveData<Resource<Boolean>?>()

    /** The outcome of leaving or deleting the collection: true once it is gone. */
    val leaveDeleteResult: LiveData<Resource<Boolean>?> = leaveDelete

    private val agentConnected = MutableLiveData<PublicProfile?>()

    /** The agent the client is connected to once the collection's invitation is accepted. */
    val agentConnectedEvent: LiveData<PublicProfile?> = agentConnected

    /** Set by the screen each time a star or not-interested command succeeds (outside review mode). */
    val listingActionEvent = MutableLiveData<Unit>()

    /** Counts the client's listing actions toward the store-rating prompt, offered once per user. */
    val reviewPromptCounter = ReviewPromptCounter()

    /** Review mode: true once a listing was starred or dismissed here. */
    var hasPendingChanges: Boolean = false
        private set

    /** Review mode: the listings starred or dismissed here. */
    private val changedListings = mutableSetOf<String>()

    init {
        if (!invitationId.isNullOrEmpty()) acceptInvitation(invitationId)
        loadCollection(false)
    }

    /** Loads the collection's details, its first page of listings and (outside review mode) its review count. */
    fun loadCollection(pullFromServer: Boolean) {
        loadDetails(pullFromServer)
        fetchListings(true)
        loadReviewCount()
    }

    /** After a pull to refresh (which refetches the listings): the details and the review count again. */
    fun refresh() {
        loadDetails(true)
        loadReviewCount()
    }

    fun updateFilterType(type: Int) {
        if (type == filterType) return
        filterType = type
        updateChipsList(R.id.filter_chip, isSelected = type != 0)
        fetchListings(true)
    }

    fun updateSortOrder(order: SORT_ORDER) {
        if (order == sortOrder) return
        sortOrder = order
        updateChipsList(R.id.sort_chip, isSelected = order != SORT_ORDER.BOARD_MOST_RECENT)
        fetchListings(true)
    }

    fun setPendingChanges(pending: Boolean) {
        hasPendingChanges = pending
    }

    /** Review mode: the listing was starred or dismissed, so it is reviewed and leaves the list. */
    fun updateChangedListing(listingIdSHA: String?) {
        listingIdSHA ?: return
        changedListings += listingIdSHA
        val shown = listingsLiveData.value?.data ?: return
        if (shown.none { it.listing.listingIDSHA == listingIdSHA }) return
        total--
        listingsLiveData.value = Resource.success(shown.filter { it.listing.listingIDSHA != listingIdSHA }.toMutableList())
    }

    /** Review mode: whether the collection has to reload for listings reviewed here. */
    fun shouldShowAgentInvite(): Boolean = hasPendingChanges && changedListings.isNotEmpty()

    override fun fetchListings(reset: Boolean, offset: Int, limit: Int) {
        if (reset) {
            hasMorePages = false
            total = 0
        }
        // After the first page, only offsets below the reported total are fetched.
        if (offset != 0 && offset >= total) return
        if (offset == 0) listingsLiveData.value = Resource.loading()
        val filter = currentFilter()
        val order = sortOrder
        viewModelScope.launch {
            val result = collectionsUseCase.getListings(offset, collectionId, false, filter, order, null)
            // An answer for a filter or sort no longer chosen is dropped.
            if (filter != currentFilter() || order != sortOrder) return@launch
            val response = result.data
            if (result.status != Resource.Status.SUCCESS || response == null) {
                // A later page that fails keeps the rows already shown.
                listingsLiveData.value = Resource.error(result.error, listingsLiveData.value?.data)
                return@launch
            }
            val rows = response.currentPageListings.orEmpty().mapNotNull { ClientListingModel.fromCollectionListing(it, resolvedDeal.value) }
            // Offset 0 starts a new list; a later page is added to the rows held.
            val held = if (offset == 0) mutableListOf() else listingsLiveData.value?.data?.toMutableList() ?: mutableListOf()
            held.addAll(rows)
            listingsLiveData.value = Resource.success(held)
            total = response.totalListings.orZero()
            hasMorePages = total > held.size
        }
    }

    private fun currentFilter(): CollectionListingsFilter =
        if (isReviewMode) CollectionListingsFilter.PENDING_CLIENT_ACTION
        else ListingFilterOptions.allOptions().getOrNull(filterType)?.filter ?: CollectionListingsFilter.RECOMMEDED

    /** A collection's map shows its own listings (mapListings); it runs no map search. */
    override fun buildSearchQuery(params: MapCamera?): SearchQuery? = null

    override fun liveDataFor(key: String): LiveData<Any?> = when (key) {
        "listings" -> listings.map { it }
        "reviewListingCount" -> reviewListingCount.map { it }
        else -> MutableLiveData(null)
    }

    fun deleteCollection() {
        viewModelScope.launch {
            val result = clientCollectionUseCase.deleteCollection(collectionId)
            leaveDelete.value = if (result.status == Resource.Status.SUCCESS) Resource.success(true) else Resource.error(result.error)
        }
    }

    fun leaveCollection() {
        viewModelScope.launch {
            val result = clientCollectionUseCase.leaveCollection(collectionId)
            leaveDelete.value = if (result.status == Resource.Status.SUCCESS) Resource.success(true) else Resource.error(result.error)
        }
    }

    /** Offers Play's in-app review over [activity], and remembers that it was offered. */
    fun launchInAppReview(activity: Activity) {
        settings.putBoolean(true, PROMPT_SHOWN_KEY, SettingScope.USER, false)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) reviewManager.launchReviewFlow(activity, request.result)
        }
    }

    private fun loadDetails(pullFromServer: Boolean) {
        viewModelScope.launch {
            val collection = clientCollectionUseCase.fetchCollection(collectionId, pullFromServer).data?.collection ?: return@launch
            // The review keeps its own title.
            if (!isReviewMode) collection.name?.takeIf { it.isNotEmpty() }?.let { boardTitle.value = it }
            collection.owner?.let { owner ->
                owner.userID?.let { ownerUserId = it }
                ownerName = owner.displayName ?: listOfNotNull(owner.firstName, owner.lastName).joinToString(" ")
            }
            if (resolvedDeal.value == null) resolvedDeal.value = collection.dealSummaries?.firstOrNull()?.id.orEmpty()
        }
    }

    private fun loadReviewCount() {
        if (isReviewMode) return
        viewModelScope.launch {
            val result = collectionsUseCase.getListings(0, collectionId, false, CollectionListingsFilter.PENDING_CLIENT_ACTION, null, null)
            if (result.status == Resource.Status.SUCCESS) reviewCount.value = result.data?.totalListings.orZero()
        }
    }

    private fun acceptInvitation(id: String) {
        viewModelScope.launch {
            if (clientCollectionUseCase.acceptInvitation(id).status != Resource.Status.SUCCESS) return@launch
            val agent = suspendCancellableCoroutine<PublicProfile?> { cont ->
                accountApi.getBrandingAgent(GetBrandingAgentRequest(userID = currentUserId)).subscribe(
                    onNext = { if (cont.isActive) cont.resume(it.result.brandingAgent) },
                    onError = { if (cont.isActive) cont.resume(null) }
                )
            }
            agent?.let { agentConnected.value = it }
        }
    }

    /**
     * The client's star and not-interested actions, counted across sessions: the store-rating
     * prompt is offered once the client has taken [PROMPT_AFTER_ACTIONS] of them, and only once.
     */
    inner class ReviewPromptCounter {
        fun increment() {
            val count = settings.getInt(ACTIONS_KEY, SettingScope.USER, false).orZero()
            settings.putInt(count + 1, ACTIONS_KEY, SettingScope.USER, false)
        }

        fun shouldShowPrompt(): Boolean =
            settings.getBoolean(PROMPT_SHOWN_KEY, SettingScope.USER, false) != true &&
                settings.getInt(ACTIONS_KEY, SettingScope.USER, false).orZero() >= PROMPT_AFTER_ACTIONS
    }

    private companion object {
        const val ACTIONS_KEY = "client_collection_listing_actions"
        // The same key as the collection review screen's, so the prompt is offered once per user.
        const val PROMPT_SHOWN_KEY = "collection_review_rating_prompt_shown"
        const val PROMPT_AFTER_ACTIONS = 3
    }
}
