package com.cydevex.compass.businessTracker.repositories

import apiv3.gen.boards.service.GetBoardsBadgesSummaryRequest
import apiv3.gen.deals.dealsservice.DeleteDealRequest
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.deals.dealsservice.UpdateDealRequest
import apiv3.gen.mobileaggregation.service.UpdateAgentDealRequest

/**
 * A deal screen's calls as suspend functions: each gives the service's response, or the failure,
 * in a Resource; nothing is thrown.
 */
interface DealDetailsRepository {
    suspend fun fetchDealDetails(request: GetDealsRequest): Any?

    suspend fun updateDealListing(dealId: String, request: UpdateDealRequest): Any?

    /** Adds or removes the deal's clients (request.persons, request.contactIdsToDelete). */
    suspend fun updateDealClients(dealId: String, request: UpdateAgentDealRequest, index: Int): Any?

    suspend fun getBoardBadgeSummaries(request: GetBoardsBadgesSummaryRequest): Any?

    suspend fun deleteDeal(dealId: String, request: DeleteDealRequest): Any?
}
