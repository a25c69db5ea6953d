/*
 * Loads not-interested listings page by page, with facet counts, from the deal-scoped client
 * endpoints when dealId is non-empty and from the consumer endpoints otherwise. Construction, a
 * changed pageRequest and a changed filters value each start a full reset fetch through
 * fetchListings. Each listing load clears or keeps the current list, then in a viewModelScope
 * coroutine replaces or appends results in listingsLiveData, stores totalResults in pillIndex and
 * recomputes hasMorePages. A facet request is launched next to every listing fetch and posts to
 * facetsLiveData. loadingState and isNotInterestedEmptyWithFilters are derived from listings and
 * showEmptyView.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.R
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.FacetsCounts
import unnamed.FavoritesSortParams
import androidx.lifecycle.MutableLiveData
import unnamed.ChipItem
import unnamed.ClientListingModel
import unnamed.TripleSetHolder
import unnamed.orZero

/**
 * Shows not-interested listings and their facet counts, for the given client when dealId is set,
 * otherwise for the consumer.
 */
class ClientNotInterestedViewModel(val dealId: String?, private val collectionsRepository: ClientCollectionsRepository, val currentUserId: String?): BasePillListingsViewModel() {

    /**
     * Starts as loading so observers see the loading state before the first fetch from init
     * returns.
     */
    private val listingsLiveData = MutableLiveData<Resource<MutableList<ClientListingModel>?>>(Resource.loading())
    override val listings: LiveData<Resource<MutableList<ClientListingModel>?>> = listingsLiveData

    // Errors count as loading too, so the loading view stays visible for them.
    override val loadingState: LiveData<Boolean> = listings.map {
        it.status == Resource.Status.LOADING || it.status == Resource.Status.ERROR
    }

    /**
     * True only when showEmptyView emits true and at least one filter set is non-empty; with
     * filters null every emission maps to false. filters is read when each value is mapped, not
     * when it is assigned.
     */
    val isNotInterestedEmptyWithFilters: LiveData<Boolean> by lazy {
        showEmptyView.map {
            if (filters?.firstSet.isNullOrEmpty() && filters?.secondSet.isNullOrEmpty() && filters?.thirdSet.isNullOrEmpty()) false else it
        }
    }
    val facetsLiveData = MutableLiveData<Resource<FacetsCounts>>()

    /**
     * The setter skips values equal by == to the current one; any other value restarts paging from
     * offset zero.
     */
    var pageRequest: FavoritesSortParams = FavoritesSortParams(6)
        set(value) {
            if(value == field)
                return
            field = value
            fetchListings(true)
        }

    var filters: TripleSetHolder? = null
        set(value) {
            if(value == field)
                return
            // An all-empty or null holder is stored as null. The equality check runs on the raw
            // value, so assigning an all-empty holder while filters is already null still
            // refetches.
            field = if(value?.firstSet.isNullOrEmpty() && value?.secondSet.isNullOrEmpty() && value?.thirdSet.isNullOrEmpty()) null else value
            fetchListings(true)
        }

    /**
     * Set only by a successful listing load and cleared by resetListings.
     */
    override var hasMorePages: Boolean = false

    override val chips: MutableLiveData<List<ChipItem>> =
        MutableLiveData(
            listOf(
                ChipItem(R.id.sort_chip, textRes = R.string.sort),
                ChipItem(R.id.listing_status_chip, textRes = R.string.listing_status),
                ChipItem(R.id.collaborators_chip, textRes = R.string.collaborators),
                ChipItem(R.id.collection_chip, textRes = R.string.collection)
            )
        )

    /**
     * Runs after the property initializers above, so listingsLiveData and the setters' backing
     * fields exist when the first fetch starts.
     */
    init {
        fetchListings(true)
    }

    override fun fetchListings(reset: Boolean, offset: Int, limit: Int) {
        // With no dealId the consumer's own endpoints are used. Facets are reloaded on every
        // fetch, including each next page.
        if (dealId.isNullOrEmpty()) {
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
            // When reached through fetchListings, dealId is non-empty here; orEmpty only satisfies
            // the non-null parameter.
            val response = collectionsRepository.loadClientNotInterestedFacets(dealId.orEmpty())
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val json = response.data
                    // The client response spells these fields with "ID" and the consumer response
                    // with "Id". A null body or null facets yields FacetsCounts with both maps
                    // null.
                    val collaboratorToCount = json?.facets?.collaboratorIDToCount
                    val collectionToCount = json?.facets?.collectionIDToCount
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
        // Reset empties the list and sets pillIndex to 0, so the offset-zero request that follows
        // passes the guard below.
        if(reset)
            resetListings()
        // Offset zero always loads; later offsets load only while below the last totalResults.
        // Example: totalResults 14, limit 6: offset 12 loads, offset 14 does nothing.
        if(offset == 0 || offset < pillIndex) {
            // Only the first page posts loading, for example offset 0 with limit 6. Later pages
            // leave the current list in place, because the success branch reads it to append to.
            if(offset < limit)
                listingsLiveData.value = Resource.loading()
            viewModelScope.launch {
                val response = collectionsRepository.loadConsumerNotInterestedListings(sets = filters, sortParams = pageRequest, page = offset, pageSize = limit)
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        // Offset zero starts a new list; otherwise the current data is copied and
                        // extended, or a new list is started if there is none.
                        val listings: MutableList<ClientListingModel> = if(offset == 0) arrayListOf() else (listingsLiveData.value?.data?.toMutableList() ?: arrayListOf())
                        val json = response.data
                        json?.listings?.forEach {
                            // Entries the model factory maps to null are dropped, so the list can
                            // be shorter than the page returned.
                            ClientListingModel.fromConsumerNotInterested(it)?.let {
                                listings.add(it)
                            }
                        }
                        listingsLiveData.value = Resource.success(listings)
                        val totalResults = json?.totalResults
                        // A missing totalResults sets pillIndex to 0, which then blocks every
                        // later non-zero offset.
                        if (totalResults == null || pillIndex != totalResults) {
                            pillIndex = totalResults.orZero()
                        }
                        // Compares the total with the accumulated list size. Example: total 14
                        // with 12 loaded gives true, and 14 loaded gives false.
                        hasMorePages = totalResults.orZero() > listingsLiveData.value?.data?.size.orZero()
                    }
                    Resource.Status.ERROR -> {
                        // The current data is kept on the error, so the list stays visible while
                        // loadingState reports true.
                        listingsLiveData.value = Resource.error(response.error, listingsLiveData.value?.data)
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
            val response = collectionsRepository.loadConsumerNotInterestedFacets()
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    val json = response.data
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

    /**
     * Same flow as loadConsumerNotInterested, except that dealId is passed to both the endpoint
     * and the model factory.
     */
    fun loadClientNotInterested(reset: Boolean, offset: Int, limit: Int) {
        if(reset)
            resetListings()
        if(offset == 0 || offset < pillIndex) {
            if(offset < limit)
                listingsLiveData.value = Resource.loading()
            viewModelScope.launch {
                val response = collectionsRepository.loadClientNotInterestedListings(dealId = dealId.orEmpty(), sets = filters, sortParams = pageRequest, page = offset, pageSize = limit)
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        val listings: MutableList<ClientListingModel> = if(offset == 0) arrayListOf() else (listingsLiveData.value?.data?.toMutableList() ?: arrayListOf())
                        val json = response.data
                        json?.listings?.forEach {
                            ClientListingModel.fromClientNotInterested(it, dealId)?.let {
                                listings.add(it)
                            }
                        }
                        listingsLiveData.value = Resource.success(listings)
                        val totalResults = json?.totalResults
                        if (totalResults == null || pillIndex != totalResults) {
                            pillIndex = totalResults.orZero()
                        }
                        hasMorePages = totalResults.orZero() > listingsLiveData.value?.data?.size.orZero()
                    }
                    Resource.Status.ERROR -> {
                        listingsLiveData.value = Resource.error(response.error, listingsLiveData.value?.data)
                    }
                    Resource.Status.LOADING -> {
                        listingsLiveData.value = Resource.loading()
                    }
                }
            }
        }
    }

    /**
     * Posts an empty success rather than loading; the load path then posts loading itself when it
     * starts from the first page.
     */
    fun resetListings() {
        listingsLiveData.value = Resource.success(mutableListOf())
        hasMorePages = false
        pillIndex = 0
    }

}
