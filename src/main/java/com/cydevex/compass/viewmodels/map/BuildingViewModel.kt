package com.cydevex.compass.viewmodels.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.ClientResponse
import apiv3.gen.listingtranslation.listingtranslationservice.TranslationLoadListingsRequest
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType
import com.cydevex.corelibrary.extensions.toRequestQuery
import unnamed.SessionHandler
import com.cydevex.corelibrary.models.User
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import kotlinx.coroutines.Dispatchers
import unnamed.Disposable
import unnamed.ListingAndBuildingUrlFactory
import unnamed.ListingRelationsService
import unnamed.NotificationPreference

/**
 * The listings of one building (BuildingActivity): the ones named by id when the screen was given
 * ids, else the building's search [query] a page at a time, as listing cards with the user's saved
 * state. [userState] follows the signed-in user. The link factory its builder passes is not read
 * here: a shared listing goes out by id (ShareBottomSheetFragment makes the link).
 */
class BuildingViewModel(
    private val query: SearchQuery?,
    private val sessionManager: SessionHandler,
    private val listingRelationsService: ListingRelationsService,
    @Suppress("UNUSED_PARAMETER") listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory
) : ViewModel() {

    val userState = NotificationPreference<User?>(sessionManager.user)

    val loadingState = NotificationPreference(false)

    private val cards = MutableLiveData<List<ListingCardViewModel>>()
    val listingCards: LiveData<List<ListingCardViewModel>> = cards

    /** The listings opened from this screen, returned to the caller when it closes. */
    val viewedListings = mutableListOf<ProcessedListing>()

    private var listingIds: List<String>? = null
    private var totalResults: Int? = null
    private val subscriptions = mutableListOf<Disposable>()

    init {
        subscriptions += sessionManager.observeUser().subscribe(
            Dispatchers.Main,
            onNext = { user -> userState.update(user) }
        )
    }

    fun setListingIds(ids: List<String>?) {
        listingIds = ids
    }

    /**
     * Loads the next listings: with ids, all of them at once (then nothing more); else the next
     * page of the query, until the query's total is shown. A load already running is not doubled.
     */
    fun loadListings() {
        if (loadingState.value) return
        val shown = cards.value.orEmpty()
        val ids = listingIds
        if (ids != null) {
            if (shown.isNotEmpty() || ids.isEmpty()) return
            loadingState.update(true)
            val request = LoadListingsRelationsRequest(
                loadListingsRequest = TranslationLoadListingsRequest(listingIDSHAs = ids.toMutableList()),
                relationTypes = listOf(UserListingRelationType.BOARDS)
            )
            subscriptions += listingRelationsService.loadListingsRelations(request, null).subscribe(
                Dispatchers.Main,
                onNext = { response ->
                    if (response.source == ClientResponse.Source.NETWORK) {
                        cards.value = ListingCardViewModel.fromRelations(response.result.listingRelations.orEmpty())
                        loadingState.update(false)
                    }
                },
                onError = { loadingState.update(false) }
            )
            return
        }
        val searchQuery = query ?: return
        if (totalResults?.let { shown.size >= it } == true) return
        loadingState.update(true)
        val request = SearchRelationsRequest()
        request.searchQuery = searchQuery.toRequestQuery().apply {
            start = shown.size
            num = PAGE_SIZE
        }
        request.relationTypes = listOf(UserListingRelationType.BOARDS)
        subscriptions += listingRelationsService.searchListRelations(request, null).subscribe(
            Dispatchers.Main,
            onNext = { response ->
                if (response.source == ClientResponse.Source.NETWORK) {
                    totalResults = response.result.totalNumResults
                    val page = ListingCardViewModel.fromRelations(response.result.listingRelations.orEmpty())
                    // An empty page means there is nothing more, whatever the total said.
                    if (page.isEmpty()) totalResults = shown.size
                    cards.value = shown + page
                    loadingState.update(false)
                }
            },
            onError = { loadingState.update(false) }
        )
    }

    /** What the share sheet gets for a shown listing: its id and its first photo ("" when none). */
    fun listingStateFor(listingIdSha: String?): Pair<String, String> {
        val card = cards.value?.firstOrNull { it.listing.listingIDSHA == listingIdSha }
        return Pair(listingIdSha.orEmpty(), card?.photoUrls?.getOrNull(0).orEmpty())
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    private companion object {
        const val PAGE_SIZE = 20
    }
}
