/*
 * Drives the trash tab of a collection by paging listings from CollectionsUseCase, keyed by the
 * parent view model's collectionId, and exposing them as ListingItem rows in LiveData alongside
 * loading, selection and a count. A fetch at offset 0 clears selection and the list, then bumps a
 * generation counter so results from older fetches are discarded. Sharing sends the selected
 * listing hashes through the parent CollectionViewViewModel, whose callback clears selection and
 * merges the returned listings. Sorting picks one of three fixed orders and refetches from offset
 * 0, and errors go to the parent's errorEvent.
 */
package com.cydevex.compass.viewmodels.collaboration

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import apiv3.gen.boards.api.BoardListing
import apiv3.gen.boards.service.UpdateBoardListingsReviewStageAPIResponse
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.viewmodels.listings.CollectionViewTab
import com.cydevex.corelibrary.models.Resource
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsHolder
import unnamed.CollectionsUseCase
import androidx.lifecycle.MutableLiveData
import unnamed.ListUtils
import unnamed.ListingItem
import unnamed.LoadingState
import androidx.lifecycle.ViewModel
import unnamed.SelectionState
import unnamed.SelectionUtils
import unnamed.SortOption
import unnamed.labelOf
import unnamed.orZero

class CollectionTrashViewModel(
    private val collectionViewViewModel: CollectionViewViewModel,
    private val getCollectionListingsUseCase: CollectionsUseCase
) : ViewModel() {

    private val loadingState = LoadingState()
    private val selectionState = SelectionState()

    /**
     * The parent's collection id is what gets passed to the use case as listingIds.
     */
    val searchQuery: String
        get() = collectionViewViewModel.collectionId

    var sortIndex: Int = 0
        private set
    /**
     * Reading this with sortIndex outside 0..2 throws IndexOutOfBoundsException, so changeSort
     * expects an index from that range.
     */
    private val currentSortOrder: Enum<*>?
        get() = sortOptions[sortIndex].order

    /**
     * Rebuilt on every read; index 0 is board most recent, 1 is price up and 2 is price down,
     * matching sortIndex.
     */
    val sortOptions: List<SortOption>
        get() {
            val boardRecent = SORT_ORDER.BOARD_MOST_RECENT
            val priceUp = SORT_ORDER.PRICE_UP
            val priceDown = SORT_ORDER.PRICE_DOWN
            return listOf(
                SortOption(
                    labelOf(boardRecent),
                    boardRecent
                ),
                SortOption(
                    labelOf(priceUp),
                    priceUp
                ),
                SortOption(
                    labelOf(priceDown),
                    priceDown
                )
            )
        }

    private var needsRefresh = true
    /**
     * Incremented by each offset-0 fetch; each launched coroutine compares its captured value to
     * this before touching state.
     */
    private var fetchGeneration = 0

    private val selectedCount = MutableLiveData<Int?>(0)
    private val listings = MutableLiveData<List<ListingItem>>()

    val listingsLiveData: LiveData<List<ListingItem>?> get() = listings

    val selectionLiveData: LiveData<*>
        get() = selectionState.liveData()

    val loadingLiveData: LiveData<Boolean>
        get() = loadingState.liveData()

    val selectedCountState: MutableLiveData<Int?>
        get() = selectedCount

    val selectedCards: List<ListingCardViewModel>?
        get() = selectionState.selectedCards()

    init {
        // The first page loads as soon as the view model is constructed.
        fetchTrashedListings()
    }

    fun shareSelectedListings() {
        val listingIds = selectedCards
            ?.mapNotNull { listingCard -> listingCard.listing.listingIDSHA } ?: emptyList()
        shareListing(listingIds)
    }

    fun reload() {
        fetchTrashedListings(0)
    }

    /**
     * Merges the server's listings into the shown list with ListUtils.merge, leaving it null if it
     * was null. If the list shrank, the response size is subtracted from selectedCount, e.g. 10
     * rows merging down to 7 with 3 returned listings lowers the count by 3.
     */
    private fun updateListingsAndCount(newListings: List<BoardListing>?) {
        val oldSize = listings.value?.size ?: 0

        listings.value = listings.value?.let { listItems ->
            ListUtils.merge(listItems, newListings)
        }

        val newSize = listings.value?.size ?: 0
        if (oldSize > newSize) {
            selectedCount.value = selectedCount.value?.minus(newListings?.size ?: 0)
        }
    }

    fun setLoading(loading: Boolean) {
        loadingState.setLoading(loading)
    }

    fun shareListing(listingIdShas: List<String>) {
        collectionViewViewModel.shareListings(
            listingIdShas
        ) { response: UpdateBoardListingsReviewStageAPIResponse ->
            resetSelectionState()
            // Selection is cleared before the merge, so the merge sees no selected cards.
            updateListingsAndCount(response.listings)
        }
    }

    fun selectListing(selection: ListingCardViewModel) {
        selectionState.select(selection)
    }

    fun changeSort(index: Int) {
        sortIndex = index
        reload()
        // Built after sortIndex changes, so analytics records the new order.
        val map = mapOf(
            "product" to "collections",
            "sort" to this.currentSortOrder,
            "collection_tab" to "trash"
        )
        AnalyticsHolder.tracker
            ?.track("collection_sorted", map)
    }

    fun resetSelectionState() {
        // Each card's selected flag is unset before the list-level and selection-state clears.
        listings.value?.forEach { listingItem ->
            listingItem.listingCardViewModel?.selected?.set(false)
        }

        SelectionUtils.clear(listings)
        clearSelections()
    }

    // Resets the selection criteria for the collection view
    fun clearSelections() {
        selectionState.clear()
    }

    // Loads the next page after the listings already shown
    fun refresh() {
        fetchTrashedListings(listings.value?.size ?: 0)
    }

    fun fetchTrashedListings(offset: Int = 0) {
        if (offset == 0) { // Starting anew
            resetSelectionState()
            listings.value = emptyList()
            setLoading(true)
            needsRefresh = true
            // Starting a new generation makes any page still in flight from the previous query or
            // sort be ignored.
            fetchGeneration++
        }
        val generation = fetchGeneration

        viewModelScope.launch {
            val resource = getCollectionListingsUseCase.getCollectionListings(
                listingIds = searchQuery,
                sortOrder = currentSortOrder as SORT_ORDER,
                offset = offset
            )
            // A stale response returns before clearing loading, leaving the newer fetch in control
            // of it.
            if (generation != fetchGeneration) return@launch

            setLoading(false)
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val data = resource.data
                    if (offset == 0) { // Starting anew
                        // Only the first page sets the count, to totalListings or 0 when absent.
                        selectedCount.value = data?.totalListings.orZero()
                    }
                    data?.let {
                        // Appends to a copy of the current list so the LiveData's existing value
                        // is not mutated; a null list starts empty.
                        val listListingItem: MutableList<ListingItem> = when (val copyList = listings.value) {
                            null -> mutableListOf()
                            else -> copyList.toMutableList()
                        }
                        it.currentPageListings?.forEach { collectionListing: CollectionListing ->
                            val processedListing: ProcessedListing = collectionListing.listingData
                                ?: ProcessedListing()
                            listListingItem.add(
                                ListingItem(
                                    processedListing,
                                    CollectionViewTab.TRASH
                                )
                            )
                        }

                        withContext(Dispatchers.Main) {
                            // LiveData.setValue must run on the main thread.
                            listings.value = listListingItem
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // The pair's first value flags an error and the second says whether it was
                    // forbidden.
                    getCollectionViewModel().errorEvent.value = Pair(true, resource.isForbidden)
                }
                else -> {}
            }
        }
    }

    fun getCollectionViewModel(): CollectionViewViewModel = collectionViewViewModel

    /**
     * Set true by every offset-0 fetch; nothing here sets it back to false.
     */
    fun isNeedsRefresh(): Boolean = needsRefresh

}
