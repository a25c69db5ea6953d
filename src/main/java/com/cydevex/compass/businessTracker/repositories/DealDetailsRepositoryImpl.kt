/*
 * Turns callback-based service subscriptions into suspend functions that fetch, update and delete
 * deals and read board badge summaries. Each method subscribes to one service call and resumes its
 * continuation from whichever callback fires. The response's result is wrapped in
 * Resource.success, and the throwable in Resource.error. Service failures therefore arrive as
 * returned values typed Any?, so callers must inspect the Resource rather than catch exceptions.
 * The three injected services are the only state, and the calls do not depend on one another.
 */
package com.cydevex.compass.businessTracker.repositories

import apiv3.gen.boards.service.GetBoardsBadgesSummaryRequest
import apiv3.gen.deals.dealsservice.DeleteDealRequest
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.deals.dealsservice.UpdateDealRequest
import apiv3.gen.mobileaggregation.service.UpdateAgentDealRequest

import apiv3.ClientResponse
import apiv3.gen.deals.dealsservice.EnrichOptions
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.services.sirius.SiriusAggregation
import unnamed.BoardsApi
import unnamed.DealsApi

import kotlin.coroutines.suspendCoroutine

/**
 * Deal reads and agent-deal updates go through the aggregation service, listing updates and
 * deletes go through the deals API, and badge summaries go through the boards API.
 */
class DealDetailsRepositoryImpl(private val aggregationService: SiriusAggregation, private val dealsService: DealsApi, private val boardsService: BoardsApi) : DealDetailsRepository {

    /**
     * Suspends until the service callback fires. suspendCoroutine is not cancellable, so the
     * caller waits until onNext or onError runs; a second resume would throw
     * IllegalStateException.
     */
    override suspend fun fetchDealDetails(request: GetDealsRequest): Any? = suspendCoroutine { continuation ->
        request.enrichOptions = listOf(EnrichOptions.LISTINGS, EnrichOptions.CONTACTS)
        // Both callbacks resume with Result.success. On error the value comes from
        // Resource.error<Any?>(error = error), so the failure is returned rather than thrown. The other
        // methods follow the same pattern.
        aggregationService.getAgentDeals(request).subscribe(onNext = { data ->
            continuation.resumeWith(Result.success(value = Resource.success((data as ClientResponse<*>).result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.error<Any?>(error = error)))
        })
    }

    override suspend fun updateDealListing(dealId: String, request: UpdateDealRequest): Any? = suspendCoroutine { continuation ->
        dealsService.updateDeal(dealId, request).subscribe(onNext = { data ->
            continuation.resumeWith(Result.success(value = Resource.success((data as ClientResponse<*>).result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.error<Any?>(error = error)))
        })
    }

    /**
     * Unlike updateDealListing, this method routes the request to the aggregation service's
     * updateAgentDeal, keyed by dealId, and builds the returned Resource the same way.
     */
    override suspend fun updateDealClients(dealId: String, request: UpdateAgentDealRequest, index: Int): Any? = suspendCoroutine { continuation ->
        aggregationService.updateAgentDeal(dealId, request).subscribe(onNext = { data ->
            continuation.resumeWith(Result.success(value = Resource.success((data as ClientResponse<*>).result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.error<Any?>(error = error)))
        })
    }

    /**
     * The request is forwarded unchanged with null as the second argument to
     * getBoardsBadgesSummary, and the summary result comes back inside the Resource.
     */
    override suspend fun getBoardBadgeSummaries(request: GetBoardsBadgesSummaryRequest): Any? = suspendCoroutine { continuation ->
        boardsService.getBoardsBadgesSummary(request, null).subscribe(onNext = { data ->
            continuation.resumeWith(Result.success(value = Resource.success((data as ClientResponse<*>).result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.error<Any?>(error = error)))
        })
    }

    /**
     * Deletion uses the same Resource wrapping, so a failed delete reaches the caller as
     * Resource.error rather than as an exception.
     */
    override suspend fun deleteDeal(dealId: String, request: DeleteDealRequest): Any? = suspendCoroutine { continuation ->
        dealsService.deleteDeal(dealId, request).subscribe(onNext = { data ->
            continuation.resumeWith(Result.success(value = Resource.success((data as ClientResponse<*>).result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.error<Any?>(error = error)))
        })
    }
}
