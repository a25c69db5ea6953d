package com.cydevex.compass.businessTracker.repositories

import apiv3.gen.deals.dealsservice.Deal
import apiv3.gen.deals.dealsservice.DealSortableFields
import apiv3.gen.deals.dealsservice.GetDealRequest
import apiv3.gen.deals.dealsservice.GetDealResponse
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.deals.dealsservice.GetDealsResponse
import apiv3.gen.deals.dealsservice.GetTeamsResponse
import com.cydevex.corelibrary.models.Resource
import unnamed.DealsRepository

/**
 * Holds the deals of the "view all deals" list as pages are loaded. A fetch at offset 0, or under
 * another sort field, starts the list again; later offsets append. The total the server reports
 * is kept in dealCount.
 */
class ViewAllDealRepo(private val apiRepository: DealsRepository) {

    private val loadedDeals = mutableListOf<Deal>()
    private var loadedSort: DealSortableFields? = null

    val deals: List<Deal>
        get() = loadedDeals.toList()

    var dealCount: Int = 0
        private set

    suspend fun fetchSortedDeals(request: GetDealsRequest, sortField: DealSortableFields, offset: Int): Resource<List<Deal>> {
        val result = apiRepository.getDeals(request)
        if (result.status != Resource.Status.SUCCESS) return Resource.error(result.error)
        val response = result.data as GetDealsResponse?
        val page = response?.deals.orEmpty()
        if (offset == 0 || sortField != loadedSort) loadedDeals.clear()
        loadedSort = sortField
        loadedDeals.addAll(page)
        dealCount = response?.totalResults ?: loadedDeals.size
        return Resource.success(deals)
    }

    /** Fetches one deal again and puts it in place of the held copy (same id). */
    suspend fun getDeal(dealId: String, request: GetDealRequest): Resource<List<Deal>> {
        val result = apiRepository.getDeal(dealId, request)
        if (result.status != Resource.Status.SUCCESS) return Resource.error(result.error)
        val deal = (result.data as GetDealResponse?)?.deal
        if (deal != null) {
            val index = loadedDeals.indexOfFirst { it.id == dealId }
            if (index >= 0) loadedDeals[index] = deal
        }
        return Resource.success(deals)
    }

    suspend fun getTeams(): Resource<GetTeamsResponse> {
        val result = apiRepository.getTeams()
        if (result.status != Resource.Status.SUCCESS) return Resource.error(result.error)
        return Resource.success(result.data as GetTeamsResponse?)
    }

    /** The number of deals the server holds for the request, without keeping them. */
    suspend fun getDealsCount(request: GetDealsRequest): Resource<Int> {
        val result = apiRepository.getDeals(request)
        if (result.status != Resource.Status.SUCCESS) return Resource.error(result.error)
        val response = result.data as GetDealsResponse?
        return Resource.success(response?.totalResults ?: response?.deals?.size ?: 0)
    }
}
