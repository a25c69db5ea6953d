package com.cydevex.compass.businessTracker.repositories

import apiv3.gen.boards.service.GetBoardsBadgesSummaryRequest
import apiv3.gen.deals.dealsservice.DeleteDealRequest
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.deals.dealsservice.UpdateDealRequest
import apiv3.gen.mobileaggregation.service.UpdateAgentDealRequest

import com.cydevex.corelibrary.models.Resource
import com.instabug.library.b
import com.instabug.library.fk
import com.instabug.library.i12
import com.instabug.library.rh0
import com.instabug.library.z32

import kotlin.coroutines.suspendCoroutine

class DealDetailsRepositoryImpl(private val aggregationService: fk, private val dealsService: z32, private val boardsService: rh0) : i12 {

    /**
     * Suspends until the service callback fires. suspendCoroutine is not cancellable, so the
     * caller waits until onSuccess or onError runs; a second resume would throw
     * IllegalStateException.
     */
    override suspend fun fetchDealDetails(request: GetDealsRequest): Any? = suspendCoroutine { continuation ->
        request.setIncludeListing(true)
        request.setIncludeClients(true)
        // Both callbacks resume with Result.success. On error the value comes from
        // Resource.Companion.b(error), so the failure is returned rather than thrown. The other
        // methods follow the same pattern.
        aggregationService.d(request).b(onSuccess = { data ->
            continuation.resumeWith(Result.success(value = Resource.Companion.success(data.result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.Companion.b(error)))
        })
    }

    override suspend fun updateDealListing(dealId: String, request: UpdateDealRequest): Any? = suspendCoroutine { continuation ->
        dealsService.j(dealId, request).b(onSuccess = { data ->
            continuation.resumeWith(Result.success(value = Resource.Companion.success(data.result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.Companion.b(error)))
        })
    }

    override suspend fun updateDealClients(dealId: String, request: UpdateAgentDealRequest, index: Int): Any? = suspendCoroutine { continuation ->
        aggregationService.g(dealId, request).b(onSuccess = { data ->
            continuation.resumeWith(Result.success(value = Resource.Companion.success(data.result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.Companion.b(error)))
        })
    }

    override suspend fun getBoardBadgeSummaries(request: GetBoardsBadgesSummaryRequest): Any? = suspendCoroutine { continuation ->
        boardsService.v(request).b(onSuccess = { data ->
            continuation.resumeWith(Result.success(value = Resource.Companion.success(data.result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.Companion.b(error)))
        })
    }

    override suspend fun deleteDeal(dealId: String, request: DeleteDealRequest): Any? = suspendCoroutine { continuation ->
        dealsService.f(dealId, request).b(onSuccess = { data ->
            continuation.resumeWith(Result.success(value = Resource.Companion.success(data.result)))
        }, onError = { error ->
            continuation.resumeWith(Result.success(value = Resource.Companion.b(error)))
        })
    }
}
