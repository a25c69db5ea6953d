/*
 * Turns callback subscriptions on the injected deals and boards services into suspend functions
 * that return a Resource. Each method builds or receives a request, subscribes, and resumes the
 * waiting coroutine with Resource.success wrapping the response's result, or with Resource.error
 * wrapping the thrown error. Some methods suspend with suspendCancellableCoroutine and others with
 * plain suspendCoroutine. updateDeal also switches to Dispatchers.IO first. The class keeps no
 * state beyond the two service references.
 */
package com.cydevex.compass.businessTracker.repositories

import apiv3.ClientResponse
import apiv3.gen.boards.service.GetBoardsBadgesSummaryRequest
import apiv3.gen.common.application.ResourceType
import apiv3.gen.deals.dealsmodel.AttachmentRefs
import apiv3.gen.deals.dealsmodel.DealLocatorRef
import apiv3.gen.deals.dealsservice.AttachResourceToDealRequest
import apiv3.gen.deals.dealsservice.DeleteDealRequest
import apiv3.gen.deals.dealsservice.GetDealRequest
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.deals.dealsservice.GetTeamsRequest
import apiv3.gen.deals.dealsservice.UpdateDealRequest
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.BoardsApi
import unnamed.DealsRepository
import unnamed.DealsApi

class DealsRepositoryImpl(private val dealsService: DealsApi, private val boardsService: BoardsApi) : DealsRepository {

    /**
     * Sends a default-constructed GetTeamsRequest with no fields set and hands back whatever
     * result the response carries, untyped.
     */
    override suspend fun getTeams(): Resource<Any?> = suspendCancellableCoroutine { continuation ->
        val request = GetTeamsRequest()
        dealsService.getTeams(request).subscribe(onNext = {
            continuation.resume(Resource.success(it.result))
        }, onError = {
            continuation.resume(Resource.error(error = it))
        })
    }

    /**
     * Passes both arguments straight through to fetchDeal, which does the actual subscription.
     */
    override suspend fun getDeal(dealId: String, request: GetDealRequest): Resource<Any?> = fetchDeal(dealId, request)

    suspend fun fetchDeal(dealId: String, request: GetDealRequest): Resource<Any?> = suspendCancellableCoroutine { continuation ->
        dealsService.getDeal(dealId, request).subscribe(onNext = {
            continuation.resume(Resource.success(it.result))
        }, onError = {
            continuation.resume(Resource.error(error = it))
        })
    }

    /**
     * Uses suspendCoroutine, so cancelling the caller does not end this wait; only the
     * subscription callbacks resume it.
     */
    override suspend fun updateDealListing(dealId: String, request: UpdateDealRequest): Resource<Any?> = suspendCoroutine { continuation ->
        dealsService.updateDeal(dealId, request).subscribe(onNext = {
            continuation.resume(Resource.success(it.result))
        }, onError = {
            continuation.resume(Resource.error(error = it))
        })
    }

    override suspend fun getDeals(request: GetDealsRequest): Resource<Any?> = suspendCancellableCoroutine { continuation ->
        dealsService.getDeals(request).subscribe(onNext = {
            continuation.resume(Resource.success(it.result))
        }, onError = {
            continuation.resume(Resource.error(error = it))
        })
    }

    /**
     * Like updateDealListing, this suspends without cancellation support until the service reports
     * success or error.
     */
    override suspend fun deleteDeal(dealId: String, request: DeleteDealRequest): Resource<Any?> = suspendCoroutine { continuation ->
        dealsService.deleteDeal(dealId, request).subscribe(onNext = {
            continuation.resume(Resource.success(it.result))
        }, onError = {
            continuation.resume(Resource.error(error = it))
        })
    }

    /**
     * withContext(Dispatchers.IO) makes the subscription on an IO thread. The caller gets the
     * Resource back in its own context after the block completes.
     */
    override suspend fun updateDeal(dealId: String, request: UpdateDealRequest): Resource<Any?> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { continuation ->
            dealsService.updateDeal(dealId, request).subscribe(onNext = {
                continuation.resume(Resource.success(it.result))
            }, onError = {
                continuation.resume(Resource.error(error = it))
            })
        }
    }

    /**
     * The lambda's implicit it is the continuation, not a response. The response is named badges
     * inside onNext.
     */
    override suspend fun getBoardBadgeSummaries(request: GetBoardsBadgesSummaryRequest): Resource<Any?> = suspendCoroutine {
        // null is passed as the second argument unchanged. Each emission is cast to
        // ClientResponse<*> to read its result, so an emission of any other type throws
        // ClassCastException inside onNext.
        boardsService.getBoardsBadgesSummary(request, null).subscribe(onNext = { badges ->
            it.resume(Resource.success((badges as ClientResponse<*>).result))
        }, onError = { throwable ->
            it.resume(Resource.error(error = throwable))
        })
    }

    override suspend fun autoAttachCollectionToDeal(collectionId: String, contactIds: List<String>): Resource<Any?> {
        val request = AttachResourceToDealRequest()
        // The attachment holds the one collection id, typed COLLECTION, so exactly one collection
        // is attached.
        request.attachments = AttachmentRefs().apply { ids = listOf(collectionId); type = ResourceType.COLLECTION }
        // autoCreate is always true for this request, whatever the inputs are.
        request.autoCreate = true
        // The locator receives contactIds as given, typed CONTACT. For example, ["c1", "c2"]
        // yields ids ["c1", "c2"], and an empty list is sent empty.
        request.dealLocatorResource = DealLocatorRef().apply {
            ids = contactIds
            type = ResourceType.CONTACT
        }
        // Suspends without cancellation support and resumes once the attach call reports its
        // result or error.
        return suspendCoroutine {
            dealsService.attachResourceToDeal(request).subscribe(onNext = { response ->
                it.resume(Resource.success(response.result))
            }, onError = { throwable ->
                it.resume(Resource.error(error = throwable))
            })
        }
    }
}
