package com.cydevex.corelibrary.services.sirius

import apiv3.gen.boards.service.FindBoardsRequest
import apiv3.gen.boards.service.GetBoardRequest
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.mobileaggregation.api.trackmetricdatarequest.TrackMetricDataRequest
import apiv3.gen.mobileaggregation.service.AddToBoardRequest
import apiv3.gen.mobileaggregation.service.GetContactProfileRequest
import apiv3.gen.mobileaggregation.service.UpdateAgentDealRequest
import snail.Observable

/**
 * The mobile aggregation service: calls that gather data from several back-end services in one
 * request. Each answers with the ClientResponse of its response model; headers may be null.
 */
interface SiriusAggregation {
    fun getAgentDeals(request: GetDealsRequest, headers: Map<*, *>? = null): Observable<*>

    fun findBoards(request: FindBoardsRequest, headers: Map<*, *>? = null): Observable<*>

    fun trackMetricData(request: TrackMetricDataRequest, headers: Map<*, *>? = null): Observable<*>

    fun addToBoard(request: AddToBoardRequest, headers: Map<*, *>? = null): Observable<*>

    fun getAgentBoard(boardId: String, request: GetBoardRequest, headers: Map<*, *>? = null): Observable<*>

    fun getContactProfile(contactId: String, request: GetContactProfileRequest, headers: Map<*, *>? = null): Observable<*>

    fun updateAgentDeal(dealId: String, request: UpdateAgentDealRequest, headers: Map<*, *>? = null): Observable<*>
}
