package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetClientNotInterestedListingsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsFacetsResponse
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.GetConsumerNotInterestedListingsResponse
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.CollectionsRepository
import unnamed.FacetsCounts
import unnamed.FavoritesSortParams
import androidx.lifecycle.MutableLiveData
import unnamed.ListingItem
import unnamed.PillChip
import unnamed.TripleSetHolder
import unnamed.notNull

/**
 * Shows not-interested listings and their facet counts, for the given client when clientId is set,
 * otherwise for the consumer.
 */
class ClientNotInterestedViewModel(val clientId: String?, private val collectionsRepository: CollectionsRepository, val clientName: String?): BasePillListingsViewModel() {

    private val listingsLiveData = MutableLiveData<Resource<List<ListingItem>>>(Resource.loading())
    override val listings: LiveData<Resource<*>> = listingsLiveData

    // Errors count as loading too, so the loading view stays visible for them.
    override val isLoading: LiveData<Boolean?> = listings.map {
        it.status == Resource.Status.LOADING || it.status == Resource.Status.ERROR
    }

    val isNotInterestedEmptyWithFilters: LiveData<Boolean> by lazy {
        showEmptyView.map {
            // Reports the empty view only when at least one filter set is non-empty, so an
            // unfiltered empty result is not shown as "no matches for filters".
            if (filters?.firstSet.isNullOrEmpty() && filters?.secondSet.isNullOrEmpty() && filters?.thirdSet.isNullOrEmpty()) false else it
        }
    }
    val facetsLiveData = MutableLiveData<Resource<FacetsCounts>>()

    var pageRequest: FavoritesSortParams = FavoritesSortParams(6)
        set(value) {
            // An equal value does not refetch, which avoids reloading on redundant assignments.
            if(value == field)
                return
            field = value
            // A new sort order reloads from the first page.
            fetchListings(true)
        }

    var filters: TripleSetHolder? = null
        set(value) {
            if(value == field)
                return
            // A holder whose three sets are all empty is stored as null, so it reads the same as
            // having no filters.
            field = if(value?.firstSet.isNullOrEmpty() && value?.secondSet.isNullOrEmpty() && value?.thirdSet.isNullOrEmpty()) null else value
            fetchListings(true)
        }

    override var hasMorePages: Boolean = false

    override val chips: MutableLiveData<List<PillChip>> =
        MutableLiveData(
            listOf(
                PillChip(R.id.sort_chip, res = R.string.sort),
                PillChip(R.id.listing_status_chip, res = R.string.listing_status),
                PillChip(R.id.collaborators_chip, res = R.string.collaborators),
                PillChip(R.id.collection_chip, res = R.string.collection)
            )
        )

    init {
        fetchListings(true)
    }

    override fun fetchListings(reset: Boolean, offset: Int, limit: Int) {
        // With no clientId the consumer's own endpoints are used. Facets are reloaded on every
        // fetch, including each next page.
        if (clientId.isNullOrEmpty()) {
            loadConsumerNotInterested(reset, offset, limit)
            loadConsumerNotInterestedFacets()
        } else {
            loadClientNotInterested(reset, offset, limit)
            loadClientNotInterestedFacets()
        }
    }

    fun loadClientNotInterestedFacets() {
        viewModelScope.launch {
            facetsLiveData.value = Resource.loading()
            val response = collectionsRepository.getClientNotInterestedFacets(clientId = clientId)
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // A missing body or missing facets leaves both count maps null rather than
                    // failing.
                    val json = response.data as GetClientNotInterestedListingsFacetsResponse?
                    val collaboratorToCount = json?.facets?.collaboratorIdToCount
                    val collectionToCount = json?.facets?.collectionIdToCount
                    facetsLiveData.value = Resource.success(FacetsCounts(collaboratorToCount, collectionToCount))
                }
                Resource.Status.ERROR -> {
                    facetsLiveData.value = Resource.error(response.error)
                }
                Resource.Status.LOADING -> {
                    facetsLiveData.value = Resource.loading()
                }
            }
        }
    }

    fun loadConsumerNotInterested(reset: Boolean, offset: Int, limit: Int) {
        if(reset)
            resetListings()
        // Only the first page, or an offset below the last reported total, is fetched. After a
        // reset pillIndex is 0, so only offset 0 gets through.
        if(offset == 0 || offset < pillIndex) {
            // The loading state replaces the list only for the first page. Later pages keep the
            // current items on screen while they load.
            if(offset < limit)
                listingsLiveData.value = Resource.loading()
            viewModelScope.launch {
                val response = collectionsRepository.getConsumerNotInterested(filters = filters, pageRequest = pageRequest, offset = offset, limit = limit)
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // Offset 0 starts a new list. Any other offset appends to the items
                        // already held, e.g. offset 20 with limit 20 adds to the first 20.
                        val listings: MutableList<ListingItem> = if(offset == 0) arrayListOf() else (listingsLiveData.value?.data?.toMutableList() ?: arrayListOf())
                        val json = response.data as GetConsumerNotInterestedListingsResponse?
                        json?.listings?.forEach {
                            // Listings that map to null are dropped, so the held list can be
                            // shorter than the number the server returned.
                            ListingItem.fromConsumerListing(it)?.let {
                                listings.add(it)
                            }
                        }
                        listingsLiveData.value = Resource.success(listings)
                        val totalResults = json?.totalResults
                        // Stores the server total so the offset guard above can stop paging past
                        // it.
                        if (totalResults == null || pillIndex != totalResults) {
                            pillIndex = totalResults.notNull
                        }
                        // Compares the total with the items actually held, e.g. a total of 45 with
                        // 40 held leaves more pages.
                        hasMorePages = totalResults.notNull > listingsLiveData.value?.data?.size.notNull
                    }
                    Resource.Status.ERROR -> {
                        listingsLiveData.value = Resource.error(response.error)
                    }
                    Resource.Status.LOADING -> {
                        listingsLiveData.value = Resource.loading()
                    }
                }
            }
        }
    }

    fun loadConsumerNotInterestedFacets() {
        viewModelScope.launch {
            facetsLiveData.value = Resource.loading()
            val response = collectionsRepository.getConsumerNotInterestedFacets()
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val json = response.data as GetConsumerNotInterestedListingsFacetsResponse?
                    val collaboratorToCount = json?.facets?.collaboratorIdToCount
                    val collectionToCount = json?.facets?.collectionIdToCount
                    facetsLiveData.value = Resource.success(FacetsCounts(collaboratorToCount, collectionToCount))
                }
                Resource.Status.ERROR -> {
                    facetsLiveData.value = Resource.error(response.error)
                }
                Resource.Status.LOADING -> {
                    facetsLiveData.value = Resource.loading()
                }
            }
        }
    }

    fun loadClientNotInterested(reset: Boolean, offset: Int, limit: Int) {
        if(reset)
            resetListings()
        // Same paging rules as the consumer loader, but against the client's endpoint.
        if(offset == 0 || offset < pillIndex) {
            if(offset < limit)
                listingsLiveData.value = Resource.loading()
            viewModelScope.launch {
                val response = collectionsRepository.getClientNotInterested(clientId = clientId, filters = filters, pageRequest = pageRequest, offset = offset, limit = limit)
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // Offset 0 starts a new list; any other offset appends to the held items.
                        val listings: MutableList<ListingItem> = if(offset == 0) arrayListOf() else (listingsLiveData.value?.data?.toMutableList() ?: arrayListOf())
                        val json = response.data as GetClientNotInterestedListingsResponse?
                        json?.listings?.forEach {
                            ListingItem.fromClientListing(it)?.let {
                                listings.add(it)
                            }
                        }
                        listingsLiveData.value = Resource.success(listings)
                        val totalResults = json?.totalResults
                        if (totalResults == null || pillIndex != totalResults) {
                            pillIndex = totalResults.notNull
                        }
                        hasMorePages = totalResults.notNull > listingsLiveData.value?.data?.size.notNull
                    }
                    Resource.Status.ERROR -> {
                        listingsLiveData.value = Resource.error(response.error)
                    }
                    Resource.Status.LOADING -> {
                        listingsLiveData.value = Resource.loading()
                    }
                }
            }
        }
    }

    fun resetListings() {
        // Clears to an empty success rather than to loading, and zeroes pillIndex so the next
        // fetch must start at offset 0.
        listingsLiveData.value = Resource.success(listOf())
        hasMorePages = false
        pillIndex = 0
    }

}
