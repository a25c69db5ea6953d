/*
 * Backs a collection screen by loading the collection's saved searches and collaborators as soon
 * as it is created, then fetching details of a linked deal. Listing actions (favorite, share to
 * the review stage, trash) run in viewModelScope against repositories. Each reports its outcome
 * through one-shot events: a toast text on success, an errorEvent pair on failure, and a caller
 * callback. Navigation to comments and to listing detail is also sent as one-shot events, with
 * collectionId as the board id. Each repository result is a Resource whose status picks the
 * branch, and statuses other than SUCCESS and ERROR are ignored.
 */
package com.cydevex.compass.viewmodels.collaboration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.boards.service.UpdateBoardListingsReviewStageAPIResponse
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionCollectionModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionSavedSearchModel
import apiv3.gen.deals.dealsservice.EnrichOptions
import apiv3.gen.deals.dealsservice.GetDealRequest
import apiv3.gen.deals.dealsservice.Deal
import apiv3.gen.deals.dealsservice.GetDealResponse
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import com.cydevex.router.models.nav.CommentsActivityNavData
import com.cydevex.router.models.nav.ListingDetailActivityNavData
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.BoardsRepository
import unnamed.CollectionBoardsUseCase
import unnamed.DealsRepository
import unnamed.ListingItem
import unnamed.orFalse

class CollectionViewViewModel(
    val collectionId: String,
    val readOnly: Boolean = false,
    val user: User?,
    private val listingCommandsRepository: ListingCommandsRepository,
    private val boardsRepository: BoardsRepository,
    private val getBoardUnsharedListingUseCase: CollectionBoardsUseCase,
    private val dealsRepository: DealsRepository
) : ViewModel() {

    val commentsNavEvent = SingleLiveEvent<CommentsActivityNavData>()
    val listingDetailNavEvent = SingleLiveEvent<ListingDetailActivityNavData>()
    val toastEvent = SingleLiveEvent<String>()
    /**
     * The first value is true for every error posted in this class, and the second carries
     * response.isForbidden from the failed call.
     */
    val errorEvent = SingleLiveEvent<Pair<Boolean, Boolean>>()
    val collectionModel = MutableLiveData<GetCollectionCollectionModel?>()
    val dealSummary = MutableLiveData<Deal?>()
    private val collaboratorsData = MutableLiveData<List<Any>>(emptyList())
    val collaboratorsLiveData: LiveData<List<Any>> = collaboratorsData
    val actionEvent = SingleLiveEvent<Any?>()
    val listingsSharedEvent = SingleLiveEvent<Unit?>()
    val listingsTrashedEvent = SingleLiveEvent<Unit?>()

    private val listingsData = MutableLiveData<List<GetCollectionSavedSearchModel>>()
    val listingsList: LiveData<List<GetCollectionSavedSearchModel>>
        get() = listingsData
    /**
     * Holds the negation of the collection's isActive, so true means inactive; a missing
     * collection or a null isActive also yields true, as null falls through to false before
     * negation.
     */
    val collectionActiveFlag = MutableLiveData<Boolean?>()

    val shareStatusState: MutableLiveData<String?> = MutableLiveData(null)
    val trashStatusState: MutableLiveData<Boolean?> = MutableLiveData(null)
    val favoriteStatusState: MutableLiveData<Boolean?> = MutableLiveData(null)

    /**
     * Both fetches start during construction. This works because the LiveData fields are declared
     * above this block and are initialised first.
     */
    init {
        loadInitialData()
    }

    /**
     * The ids go through toSet, so duplicates collapse into a single request entry. The callback
     * runs only on success, after the toast is posted.
     */
    fun markListingsAsFavorite(listingIds : List<String>, doAfterListingsFavorite: () -> Unit = {}) {
        viewModelScope.launch {
            val response = listingCommandsRepository.favoriteListing(
                collectionId,
                listingIds.toSet()
            )

            when (response.status) {
                Resource.Status.SUCCESS -> {
                    toastEvent.value= "Marked as Favorite"
                    doAfterListingsFavorite()
                }

                Resource.Status.ERROR -> errorEvent.value = Pair(true, response.isForbidden)
                else -> {}
            }
        }
    }

    fun openCommentsForListingCard(listingItem: ListingItem) {
        // Navigates with the collection id as the board id and the card's listing SHA id as the
        // listing.
        listingItem.listingCardViewModel?.listing?.listingIDSHA.let { listingIdSha ->
            commentsNavEvent.value = CommentsActivityNavData(
                boardId = collectionId,
                listingId = listingIdSha,
            )
        }
    }

    fun openListingDetail(vm: ListingCardViewModel) {
        // The feature and component strings are fixed tags naming this screen and card as the
        // origin of the navigation.
        listingDetailNavEvent.value = ListingDetailActivityNavData(
            listingId = vm.listing.listingIDSHA,
            feature = "collections",
            component = "collection_list_card",
            // boardId the card list belongs to
            boardId = collectionId
        )
    }

    private fun loadInitialData() {
        fetchSavedSearchIdsListings()
        fetchCollectionCollaborators()
    }

    /**
     * shareListings calls this on success, before the caller's callback runs.
     */
    fun onListingsShared() { listingsSharedEvent.call() }

    fun onListingsTrashed() { listingsTrashedEvent.call() }

    fun shareListings(
        listingIds: List<String>,
        doAfterListingsShared: (UpdateBoardListingsReviewStageAPIResponse) -> Unit = {}
    ) {
        viewModelScope.launch {
            // Moves the listings to the REVIEW stage. On SUCCESS the branch acts only when
            // response.data is non-null, so null data posts no toast, no event and no callback.
            val response = boardsRepository.updateBoardListingReviewStage(
                boardId = collectionId,
                listingIds = listingIds,
                stage = BoardListingReviewStage.REVIEW
            )

            when (response.status) {
                Resource.Status.SUCCESS -> {
                    response.data?.let { responseResult ->
                        toastEvent.value = "Listing Shared"
                        onListingsShared()
                        doAfterListingsShared(responseResult)
                    }
                }

                Resource.Status.ERROR -> errorEvent.value = Pair(true, response.isForbidden)
                else -> {}
            }
        }
    }

    fun trashListings(
        listingIds: List<String>,
        doAfterListingsTrashed: () -> Unit = {}
    ) {
        viewModelScope.launch {
            // The ids are passed as given, without the de-duplication that markListingsAsFavorite
            // applies.
            val response = listingCommandsRepository.trashListing(
                collectionId,
                listingIds
            )

            when (response.status) {
                Resource.Status.SUCCESS -> {
                    toastEvent.value = "Listing trashed"
                    onListingsTrashed()
                    doAfterListingsTrashed()
                }

                Resource.Status.ERROR -> errorEvent.value = Pair(true, response.isForbidden)
                else -> {}
            }
        }
    }

    /**
     * Returns without any request for a null or empty id, and asks for collaborator enrichment. If
     * result.data is not a GetDealResponse, dealSummary is set to null, which clears any earlier
     * summary.
     */
    private suspend fun fetchDealDetails(dealId: String?) {
        if (dealId.isNullOrEmpty()) return

        val getDealRequest = GetDealRequest().apply {
            enrichOptions = listOf(EnrichOptions.COLLABORATORS)
        }
        val result = dealsRepository.getDeal(dealId, getDealRequest)
        dealSummary.value = (result.data as? GetDealResponse)?.deal
    }

    private fun fetchSavedSearchIdsListings(){
        viewModelScope.launch {
            val response = getBoardUnsharedListingUseCase.getCollection(collectionId)

            when (response.status){
                Resource.Status.SUCCESS -> {
                    // A SUCCESS with null data ends the coroutine here, so nothing is updated and
                    // no deal fetch happens.
                    val collection = response.data ?: return@launch

                    // Update collection model with latest data
                    collectionModel.value = collection.collection ?: collectionModel.value

                    // Start from the current list and append the collection's saved searches
                    val savedSearchIdsListings = ArrayList<GetCollectionSavedSearchModel>(
                        listingsData.value as? ArrayList<GetCollectionSavedSearchModel> ?: emptyList()
                    )

                    // Saved searches are appended in response order after any existing items, and
                    // none are de-duplicated. A null collection or a null list adds nothing, yet
                    // the listings are still reassigned below.
                    val collectionSavedSearches = collection.collection?.savedSearches
                    collectionSavedSearches?.forEach { listing ->
                        savedSearchIdsListings.add(listing)
                    }

                    // Update listings cache + trigger UI update
                    withContext(Dispatchers.Main) {
                        listingsData.value = savedSearchIdsListings
                        // Example: isActive true gives false, while isActive false or null gives
                        // true.
                        collectionActiveFlag.value = !(collection.collection?.isActive?.orFalse() ?: false)
                    }
                }
                Resource.Status.ERROR -> {
                    errorEvent.value = Pair(true, response.isForbidden)
                    return@launch
                }
                else -> { return@launch }
            }
            // Reached only through the SUCCESS branch, because the other branches return. It reads
            // collectionModel, so the earlier model is used when the response had no collection.
            // It takes the first deal summary with a non-null id.
            val dealId = collectionModel.value?.dealSummaries?.firstNotNullOfOrNull { it.id }
            fetchDealDetails(dealId)
        }
    }

    /**
     * Public so the screen can reload collaborators. Null data or null users yields an empty list.
     * An error also resets the list to empty, so earlier collaborators are not kept.
     */
    fun fetchCollectionCollaborators() {
        viewModelScope.launch {
            val response = getBoardUnsharedListingUseCase.getCollectionUsers(collectionId)
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val usersResponse = response.data
                    val collaborators = usersResponse?.users ?: emptyList()
                    collaboratorsData.value = collaborators
                }
                Resource.Status.ERROR -> {
                    collaboratorsData.value = emptyList()
                    return@launch
                }
                else -> { return@launch }
            }
        }
    }
}
