/*
 * Implements the aggregation calls by wrapping each typed request model in a SiriusRequest
 * envelope, sending it to one shared execute endpoint, and decoding the envelope's result into a
 * call-specific response model. Each public method differs only in the node id and the empty
 * response instance it passes to requestClient. The workflow id is always agent_board_workflow.
 * Results come back through a fresh Observable that emits once for each network response.
 */
package com.cydevex.corelibrary.services.sirius

import apiv3.ClientResponse
import apiv3.IClient
import apiv3.Model
import apiv3.RequestMethod
import apiv3.fromJson
import apiv3.toJson
import apiv3.gen.boards.service.FindBoardsRequest
import apiv3.gen.boards.service.FindBoardsResponse
import apiv3.gen.boards.service.GetBoardRequest
import apiv3.gen.deals.dealsservice.GetDealsRequest
import apiv3.gen.deals.dealsservice.UpdateDealResponse
import apiv3.gen.mobileaggregation.api.trackmetricdatarequest.TrackMetricDataRequest
import apiv3.gen.mobileaggregation.service.AddToBoardRequest
import apiv3.gen.mobileaggregation.service.AddToBoardResponse
import apiv3.gen.mobileaggregation.service.GetAgentBoardResponse
import apiv3.gen.mobileaggregation.service.GetAgentDealsResponse
import apiv3.gen.mobileaggregation.service.GetContactProfileRequest
import apiv3.gen.mobileaggregation.service.GetContactProfileResponse
import apiv3.gen.mobileaggregation.service.TrackMetricDataResponse
import apiv3.gen.mobileaggregation.service.UpdateAgentDealRequest
import apiv3.gen.tasks.tasksservice.GetTasksRequest
import apiv3.sirius_api.tasks.GetTasksAggregationResponse
import kotlinx.coroutines.Dispatchers
import snail.Observable

class SiriusAggregationImpl(private val client: IClient) : SiriusAggregation {
    override fun getAgentDeals(request: GetDealsRequest, headers: Map<*, *>?): Observable<*> {
        return requestClient(request, GetAgentDealsResponse(), headers, client, "agg_contacts_deals")
    }

    override fun findBoards(request: FindBoardsRequest, headers: Map<*, *>?): Observable<*> {
        return requestClient(request, FindBoardsResponse(), headers, client, "agg_find_boards")
    }

    override fun trackMetricData(request: TrackMetricDataRequest, headers: Map<*, *>?): Observable<*> {
        return requestClient(request, TrackMetricDataResponse(), headers, client, "track_metric_data")
    }

    override fun addToBoard(request: AddToBoardRequest, headers: Map<*, *>?): Observable<*> {
        return requestClient(request, AddToBoardResponse(), headers, client, "add_to_boards_agg")
    }

    override fun getAgentBoard(boardId: String, request: GetBoardRequest, headers: Map<*, *>?): Observable<*> {
        return requestClient(request, GetAgentBoardResponse(), headers, client, "agg_board_contacts")
    }

    override fun getContactProfile(contactId: String, request: GetContactProfileRequest, headers: Map<*, *>?): Observable<*> {
        return requestClient(request, GetContactProfileResponse(), headers, client, "contact_profile_agg")
    }

    override fun updateAgentDeal(dealId: String, request: UpdateAgentDealRequest, headers: Map<*, *>?): Observable<*> {
        // The deal id is written onto the caller's request model before it is serialized, so it
        // travels inside the JSON payload.
        request.dealId = dealId
        return requestClient(request, UpdateDealResponse(), headers, client, "update_deals")
    }

    /**
     * Not part of SiriusAggregation. Headers default to none.
     */
    fun getAgentTasks(request: GetTasksRequest, headers: Map<*, *>? = null): Observable<*> {
        return requestClient(request, GetTasksAggregationResponse(), headers, client, "agg_agent_tasks")
    }

    /**
     * The request model is serialized to a JSON string and carried in the request field next to
     * the two routing ids.
     */
    private fun buildRequest(workflowId: String?, nodeId: String?, model: Model<*>): SiriusRequest {
        return SiriusRequest().apply {
            setWorkflowId(workflowId)
            setNodeId(nodeId)
            setRequest(toJson(model))
        }
    }

    /**
     * responseModel is the target for fromJson, which decodes the envelope's result string into
     * that model's type.
     */
    private fun requestClient(
        requestModel: Model<*>,
        responseModel: Model<*>,
        headers: Map<*, *>?,
        client: IClient,
        nodeId: String
    ): Observable<ClientResponse<*>> {
        val result = Observable<ClientResponse<*>>()
        val request: SiriusRequest = buildRequest("agent_board_workflow", nodeId, requestModel)

        // Every call uses GET on the same path, with the envelope as the request model and the
        // caller's headers passed through. Responses are handled on the main dispatcher, where
        // each result string is decoded into responseModel and re-emitted tagged as a network
        // response. Errors are forwarded to result unchanged.
        client.request(
                "/sirius_aggregation/execute",
                RequestMethod.GET,
                request,
                SiriusResponse(),
                headers
            ).subscribe(
            Dispatchers.Main,
            onNext = {
                val model: Model<*> = fromJson(responseModel, (it.result as SiriusResponse).result)
                result.next(ClientResponse(model, ClientResponse.Source.NETWORK))
            },
            onError = { result.error(it) })

        // The caller subscribes to this Observable to receive the decoded response or the error.
        return result
    }
}
