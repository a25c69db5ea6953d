/*
 * Holds the tab's listings in listingsData and grows it a page at a time, with fetch reading each
 * page from boardsService for the chosen saved search and sort. Picking a saved search or a sort,
 * calling refresh, a successful share, and the favorite and trash callbacks all start again from
 * offset 0. That empties the list and the selection first; loadMore then appends from the current
 * size. Failures go to collectionViewViewModel.errorEvent and are not kept here.
 */
package com.cydevex.compass.viewmodels.collaboration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionSavedSearchModel
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.viewmodels.listings.CollectionViewTab
import com.cydevex.corelibrary.models.Resource
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BoardsUseCase
import unnamed.CollectionBoardsUseCase
import unnamed.ListingItem
import unnamed.LoadingState
import unnamed.SelectionState
import unnamed.SortOption
import unnamed.labelOf

/**
 * Backs the collection view's unshared tab: the results of one of the collection's saved searches
 * that are not in the collection yet, page by page, sorted, with a selection. Sharing adds listings
 * to the collection; favoriting, trashing and opening a listing go through the collection view.
 */
class CollectionUnSharedViewModel(
    private val collectionViewViewModel: CollectionViewViewModel,
    private val boardsService: CollectionBoardsUseCase,
    private val collectionsService: BoardsUseCase
) : ViewModel() {

    private val loadingState = LoadingState()
    private val selectionState = SelectionState()
    private val listingsData = MutableLiveData<List<ListingItem>>()
    private val countData = MutableLiveData<Int>()
    /**
     * Null until a saved search is picked, and after a position with no saved search; its id is
     * then sent as null.
     */
    private var savedSearch: GetCollectionSavedSearchModel? = null
    private var sortIndex = 0
    /**
     * Set only by a successful first page, and later pages are measured against it; it stays 0
     * before then.
     */
    private var total = 0
    private var fetchJob: Job? = null

    /**
     * sortIndex is a position in this list, so the picker's positions map to these three orders as
     * listed; 0, most recent, is the default.
     */
    private val sortOptions = listOf(SORT_ORDER.BOARD_MOST_RECENT, SORT_ORDER.PRICE_UP, SORT_ORDER.PRICE_DOWN)
        .map { SortOption(labelOf(it), it) }

    /** The collection's saved searches, whose results the tab shows one at a time. */
    fun savedSearches(): LiveData<List<GetCollectionSavedSearchModel>> = collectionViewViewModel.listingsList

    fun loading(): LiveData<Boolean> = loadingState.liveData()

    fun listings(): LiveData<List<ListingItem>> = listingsData

    /** The number of unshared results of the selected saved search. */
    fun listingCount(): LiveData<Int> = countData

    fun selection(): LiveData<List<ListingCardViewModel>> = selectionState.liveData()

    fun selectedListings(): List<ListingCardViewModel>? = selectionState.selectedCards()

    fun selectSavedSearch(position: Int) {
        savedSearch = savedSearches().value?.getOrNull(position)
        refresh()
    }

    fun sortOptions(): List<SortOption> = sortOptions

    fun sortPosition(): Int = sortIndex

    fun onSortSelected(position: Int) {
        sortIndex = position
        refresh()
    }

    fun refresh() = fetch(0)

    /**
     * False while a fetch runs, so the same offset is not asked for twice. With 25 held of 60, it
     * gives true.
     */
    fun canLoadMore(): Boolean = fetchJob?.isActive != true && listingsData.value.orEmpty().size < total

    fun loadMore() = fetch(listingsData.value.orEmpty().size)

    private fun fetch(offset: Int) {
        // Emptying the list here lets the append below serve as a replacement for the first page.
        if (offset == 0) {
            clearSelection()
            listingsData.value = emptyList()
        }
        loadingState.setLoading(true)
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            val res = boardsService.getUnsharedListings(
                collectionViewViewModel.collectionId, savedSearch?.id,
                sortOptions[sortIndex].order as SORT_ORDER, offset, PAGE_SIZE
            )
            // Cleared before the status is checked, so both success and error end the spinner.
            loadingState.setLoading(false)
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    // Later pages keep the first page's total, and a missing total counts as 0,
                    // which makes canLoadMore false.
                    if (offset == 0) {
                        total = res.data?.totalNumResults ?: 0
                        countData.value = total
                    }
                    // Example: 25 held plus a full page gives 50.
                    listingsData.value = listingsData.value.orEmpty() + res.data?.listings.orEmpty().map {
                        ListingItem(it, CollectionViewTab.UNSHARED, collectionViewViewModel.collectionId)
                    }
                }
                // The second value says whether the failure was forbidden.
                Resource.Status.ERROR -> collectionViewViewModel.errorEvent.value = Pair(true, res.isForbidden)
                else -> {}
            }
        }
    }

    fun toggleSelection(card: ListingCardViewModel) = selectionState.select(card)

    fun clearSelection() = selectionState.clear()

    fun favoriteSelection() {
        // Listings without a listingIDSHA are left out of the ids sent.
        val ids = selectedListings().orEmpty().mapNotNull { it.listing.listingIDSHA }
        collectionViewViewModel.markListingsAsFavorite(ids) { refresh() }
        // Runs at once, without waiting for the favorite call; refresh comes later through the
        // callback.
        clearSelection()
    }

    /** Adds the listings to the collection, which shares them with its clients. */
    fun shareListings(listingIds: List<String>) {
        viewModelScope.launch {
            val res = collectionsService.addListingsToBoard(collectionViewViewModel.collectionId, listingIds)
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    collectionViewViewModel.toastEvent.value = "Listing Shared"
                    collectionViewViewModel.onListingsShared()
                    // Reloads from the first page after the collection changed.
                    refresh()
                }
                Resource.Status.ERROR -> collectionViewViewModel.errorEvent.value = Pair(true, res.isForbidden)
                else -> {}
            }
        }
    }

    fun trashListings(listingIds: List<String>) = collectionViewViewModel.trashListings(listingIds) { refresh() }

    fun openListing(card: ListingCardViewModel) = collectionViewViewModel.openListingDetail(card)

    private companion object {
        const val PAGE_SIZE = 25
    }
}
