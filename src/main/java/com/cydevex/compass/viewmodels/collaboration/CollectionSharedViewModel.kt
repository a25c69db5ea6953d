/*
 * Drives the shared tab of a collection: it loads paged listings from CollectionsUseCase into a
 * LiveData of ListingItem, loads per-filter activity counts, and tracks loading, selection and
 * sort position. refresh() runs both requests; fetchSharedListings with offset 0 resets the list
 * and paging state, while a larger offset appends the next page to what is already shown. Filter,
 * requested-only flag and sort index are read when a request starts, so the setters change them
 * first and then fetch. Favorite and trash actions are delegated to collectionViewViewModel,
 * refresh when it calls back, and send analytics events.
 */
package com.cydevex.compass.viewmodels.collaboration

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import apiv3.gen.collections.common.listingshowing.ShowingStatus
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListing
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsFilter
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsSortOrder
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.viewmodels.listings.CollectionViewTab
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.SingleLiveEvent
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsHolder
import unnamed.CommentThreadModel
import unnamed.CollectionsUseCase
import unnamed.ListItemsCleaner
import androidx.lifecycle.MutableLiveData
import unnamed.ListingItem
import unnamed.LoadingState
import androidx.lifecycle.ViewModel
import unnamed.SelectionState
import unnamed.SortOption
import unnamed.labelOf
import unnamed.orZero

class CollectionSharedViewModel(
    val collectionViewViewModel: CollectionViewViewModel,
    private val getCollectionListingsUseCase: CollectionsUseCase
): ViewModel() {
    private val loadingStateSource = LoadingState()
    private val selectionHolder = SelectionState()
    /**
     * Carries the index of a single item whose collaborators changed, so the UI can rebind that
     * row without a new listings value.
     */
    val itemChangedEvent = SingleLiveEvent<Int>()

    // status: true if isLoading, false if done
    val loadingState get() = loadingStateSource.liveData()
    val selectionLiveData get() = selectionHolder.liveData()
    val selectedListings get() = selectionHolder.selectedCards()
    /**
     * Reset to true by every first-page fetch and set to false once a page comes back empty or the
     * accumulated count reaches totalListings.
     */
    var canLoadMore = true
        private set
    /**
     * Read from the parent on each access rather than stored.
     */
    val collectionId: String get() = collectionViewViewModel.collectionId

    /**
     * Written only by first-page responses; it becomes null when a successful response carries no
     * data.
     */
    val totalCount = MutableLiveData<Int?>(0)
    /**
     * Keys are CollectionListingsFilter codes as strings, or raw review-stage keys that have no
     * filter mapping.
     */
    private val _activityCounts = MutableLiveData<Map<String, Int>>()
    val activityCounts: LiveData<Map<String, Int>> get() = _activityCounts
    private val _listings = MutableLiveData<List<ListingItem>>()
    val listings: LiveData<List<ListingItem>> get() = _listings

    var filter = CollectionListingsFilter.ALL_SHARED
        private set
    var isRequestedOnly = false
        private set
    /**
     * The single listing request in flight; each new fetch cancels it.
     */
    private var fetchJob: Job? = null

    /**
     * requestedTours is true only for showing status REQUESTED, missing listing data becomes an
     * empty ProcessedListing, and collaborators is the parent's value at the moment the item is
     * built.
     */
    private fun createListingItem(
        listing: CollectionListing
    ): ListingItem {
        return ListingItem(
            listingData = listing.listingData ?: ProcessedListing(),
            tab = CollectionViewTab.SHARED,
            collectionId = collectionId,
            requestedTours = listing.showing?.status == ShowingStatus.REQUESTED,
            tourDateRange = listing.showing,
            listingFavoritedBy = listing.favoritedBy,
            listingNotInterestedBy = listing.notInterestedBy,
            viewedBy = listing.viewedBy,
            collaborators = collectionViewViewModel.collaboratorsLiveData.value,
            comments = CommentThreadModel.fromComments(listing.comments, collectionViewViewModel.user)
        )
    }

    /**
     * Construction starts both requests at once, so the parent must already expose collectionId
     * and user.
     */
    init {
        refresh()
    }

    fun setLoading(isLoading: Boolean) {
        loadingStateSource.setLoading(isLoading)
    }

    fun fetchActivityCounts() {
        viewModelScope.launch {
            val res = getCollectionListingsUseCase.getListingsSummary(
                collectionId = collectionId
            )
            // Any non-success status stores an empty map, which replaces previously loaded counts.
            _activityCounts.setValue(when(res.status) {
                Resource.Status.SUCCESS -> {
                    val summary = res.data?.summary
                    // Example: stages {"0":4, "2":3, "5":1} give FAVORITED's code → 3 and "5" → 1,
                    // stage 0 is dropped, and the three summary counts below are added.
                    buildMap<String, Int> {
                        // counts per review stage
                        summary?.numListingsPerReviewStage?.keys?.forEach { key ->
                            when (key) {
                                "0", "1" -> {
                                    // not counted
                                }
                                "2" -> {
                                    this[CollectionListingsFilter.FAVORITED.code.toString()] = summary.numListingsPerReviewStage?.get("2").orZero()
                                }
                                "3" -> {
                                    this[CollectionListingsFilter.NOT_INTERESTED.code.toString()] = summary.numListingsPerReviewStage?.get("3").orZero()
                                }
                                else -> {
                                    this[key] =  summary.numListingsPerReviewStage?.get(key).orZero()
                                }
                            }
                        }

                        // These three entries are always present, as 0 when the summary is
                        // missing.
                        this[CollectionListingsFilter.PENDING_CLIENT_ACTION.code.toString()] =
                            summary?.numListingsPendingClientReview.orZero()

                        this[CollectionListingsFilter.HAS_COMMENTS.code.toString()] =
                            summary?.numListingsWithComments.orZero()

                        this[CollectionListingsFilter.SHOWING_REQUESTED.code.toString()] =
                            summary?.numListingsWithTourRequests.orZero()
                    }
                }
                else -> {
                    mapOf()
                }
            })
        }
    }

    /**
     * pos must index getSortOptions (0..6); an out-of-range value throws when selectedSortOrder is
     * read for the analytics map.
     */
    fun sortBy(pos: Int) {
        sortIndex = pos
        refresh()
        val properties = mapOf(
            "product" to "collections",
            "sort" to selectedSortOrder,
            "collection_tab" to "shared"
        )
        // When no tracker is set, nothing is recorded.
        AnalyticsHolder.tracker?.track("collection_sorted", properties)
    }

    fun refresh() {
        fetchActivityCounts()
        fetchSharedListings()
    }

    fun reloadCurrentPage() {
        // The current item count is used as the offset, so with 20 items loaded this requests from
        // offset 20 and appends the result.
        val offset = _listings.value?.size ?: 0
        fetchSharedListings(offset)
    }

    /**
     * Either null argument makes this a no-op.
     */
    fun updateListing(listingIdSha: String?, items: List<ListingItem>?) {
        listingIdSha?: return
        items ?: return
        _listings.value?.let {
            val listCache = ArrayList<ListingItem>(it)
            // Every item whose card matches the id is updated in place and its index emitted;
            // listings itself is not reassigned, so only itemChangedEvent observers see the
            // change.
            listCache.forEachIndexed { index, listItem ->
                if (listItem.listingCardViewModel.listing.listingIDSHA == listingIdSha) {
                    listItem.updateCollaborators(items)
                    itemChangedEvent.setValue(index)
                }
            }
        }
    }

    fun clearListings() {
        _listings.value?.forEach {
            // The old items' cards are unselected before they are dropped.
            it.listingCardViewModel?.selected?.set(false)
        }
        // Selection is cleared afterwards so it holds no card from the dropped items.
        ListItemsCleaner.clear(_listings)
        clearSelection()
    }

    fun setFilter(isRequestedOnly: Boolean, selectedFilter: CollectionListingsFilter) {
        // Unchanged filter and flag skip the request, which would otherwise clear and reload the
        // list.
        if (this.filter == selectedFilter && this.isRequestedOnly == isRequestedOnly) {
            return
        }
        this.filter = selectedFilter
        this.isRequestedOnly = isRequestedOnly

        fetchSharedListings()
    }

    fun fetchSharedListings(offset: Int = 0) {
        // Only the first page clears the list, shows loading and re-enables paging; later pages
        // keep existing items.
        if (offset == 0) {
            clearListings()
            _listings.setValue(listOf())
            setLoading(true)
            canLoadMore = true
        }
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            // The sort value is cast both ways, so exactly one order is sent: e.g. PRICE_UP sets
            // sortOrder and leaves collectionSortOrder null, TOTAL_COMMENTS_DOWN the reverse.
            val res = getCollectionListingsUseCase.getListings(
                offset = offset,
                collectionId = collectionId,
                requestedToursOnly = isRequestedOnly,
                filter = filter,
                sortOrder = selectedSortOrder as? SORT_ORDER,
                collectionSortOrder = selectedSortOrder as? CollectionListingsSortOrder
            )

            // bail out if the fetch job is no longer active
            if (!isActive) {
                return@launch
            }

            // Loading is cleared for every result that was not cancelled, including the ERROR and
            // LOADING cases.
            setLoading(false)
            when (res.status) {
                Resource.Status.SUCCESS -> {
                    if (offset == 0) {
                        totalCount.setValue(res.data?.totalListings?.orZero())
                    }

                    res.data?.let { collectionListings ->
                        val listingsCache: MutableList<ListingItem> =
                            this@CollectionSharedViewModel._listings.value?.toMutableList() ?: ArrayList()
                        collectionListings.currentPageListings?.apply {
                            forEach { listing ->
                                listingsCache.add(createListingItem(listing))
                            }
                        }
                        val total = collectionListings.totalListings
                        // Example: total 45 with pages of 20 leaves canLoadMore true at 20 and 40
                        // and makes it false at 45.
                        if (collectionListings.currentPageListings.isNullOrEmpty() ||
                            (total != null && listingsCache.size >= total)) {
                            canLoadMore = false
                        }

                        // LiveData.setValue must run on the main thread.
                        withContext(Dispatchers.Main) {
                            this@CollectionSharedViewModel._listings.setValue(listingsCache)
                        }
                    }
                }
                Resource.Status.ERROR -> {
                    // Reports (true, isForbidden) to the parent; the listings already shown are
                    // left unchanged.
                    collectionViewViewModel.errorEvent.setValue(
                        Pair(
                            true,
                            res.isForbidden,
                        )
                    )
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    // selection methods
    fun selectListing(selection: ListingCardViewModel) {
        selectionHolder.select(selection)
    }

    fun clearSelection() {
        selectionHolder.clear()
    }

    /**
     * Defaults to position 0, BOARD_MOST_RECENT.
     */
    var sortIndex = 0
        private set
    /**
     * A new option list is built on every read, and the entry at sortIndex is taken.
     */
    private val selectedSortOrder: Enum<*> get() = getSortOptions()[sortIndex].order

    /**
     * The order fixes the positions sortBy expects: 0–3 are search SORT_ORDER values and 4–6 are
     * collection-specific orders.
     */
    fun getSortOptions(): List<SortOption> {
        return listOf(
            SortOption(
                labelOf(SORT_ORDER.BOARD_MOST_RECENT),
                SORT_ORDER.BOARD_MOST_RECENT
            ),
            SortOption(
                labelOf(SORT_ORDER.RENTAL_SALE_STATUS_UP),
                SORT_ORDER.RENTAL_SALE_STATUS_UP
            ),
            SortOption(
                labelOf(SORT_ORDER.PRICE_UP),
                SORT_ORDER.PRICE_UP
            ),
            SortOption(
                labelOf(SORT_ORDER.PRICE_DOWN),
                SORT_ORDER.PRICE_DOWN
            ),
            SortOption(
                labelOf(CollectionListingsSortOrder.LAST_COMMENT_TIME_DOWN),
                CollectionListingsSortOrder.LAST_COMMENT_TIME_DOWN
            ),
            SortOption(
                labelOf(CollectionListingsSortOrder.TOTAL_COMMENTS_DOWN),
                CollectionListingsSortOrder.TOTAL_COMMENTS_DOWN
            ),
            SortOption(
                labelOf(CollectionListingsSortOrder.TOTAL_UNREAD_COMMENTS_DOWN),
                CollectionListingsSortOrder.TOTAL_UNREAD_COMMENTS_DOWN
            ),
        )
    }

    fun markSelectedItemsAsFavorite() {
        // Each selected card must have a non-null listing id or this throws; with no selection an
        // empty list is still sent.
        val listingIds = selectedListings?.map {
            it.listing.listingIDSHA!!
        } ?: listOf()

        // The refresh runs in the parent's completion callback, while the analytics event below is
        // sent at once, before that completion.
        collectionViewViewModel.markListingsAsFavorite(listingIds) {
            refresh()
        }

        val properties = mapOf(
            "product" to "collections",
            "collection_id" to collectionId,
            "listing_id" to listingIds,
            "collection_tab" to "shared",
            "listing_flow_action" to "favorite"
        )
        AnalyticsHolder.tracker?.track("listing_flow_action", properties)
    }

    fun trashListing(listingIdSha: String) {
        // Here the refresh and the analytics event both wait for the parent's completion callback.
        collectionViewViewModel.trashListings(listOf(listingIdSha)) {
            refresh()

            val properties = mapOf(
                "product" to "collections",
                "collection_id" to collectionId,
                "listing_id" to listingIdSha,
                "collection_tab" to "shared",
                "listing_flow_action" to "trash"
            )
            AnalyticsHolder.tracker?.track("listing_flow_action", properties)
        }
    }
}
