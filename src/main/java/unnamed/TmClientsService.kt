package unnamed

import apiv3.ClientResponse
import apiv3.IClient
import apiv3.RequestMethod
import apiv3.gen.tmclients.tmclientsservice.GetDealsAsClientRequest
import apiv3.gen.tmclients.tmclientsservice.GetDealsAsClientResponse
import apiv3.gen.tmclients.tmclientsservice.GetDealsRestrictedAsClientRequest
import apiv3.gen.tmclients.tmclientsservice.GetDealsRestrictedAsClientResponse
import apiv3.gen.tmclients.tmclientsservice.UpdateDealStateAsClientRequest
import apiv3.gen.tmclients.tmclientsservice.UpdateDealStateAsClientResponse
import snail.Observable

/**
 * The deals (transactions) the signed-in client takes part in: the short form of all of them, the
 * full form of chosen ones, and the client's answer to an invitation. Each call builds the path,
 * passes the request and a new response instance; the header map may be null.
 */
class TmClientsService(val client: IClient) {

    fun getDealsRestricted(
        request: GetDealsRestrictedAsClientRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<GetDealsRestrictedAsClientResponse>> =
        client.request("/tm_clients/deals/restricted", RequestMethod.GET, request, GetDealsRestrictedAsClientResponse(), headers)

    fun getDeals(
        request: GetDealsAsClientRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<GetDealsAsClientResponse>> =
        client.request("/tm_clients/deals", RequestMethod.GET, request, GetDealsAsClientResponse(), headers)

    fun updateDealState(
        request: UpdateDealStateAsClientRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<UpdateDealStateAsClientResponse>> =
        client.request("/tm_clients/deals/state", RequestMethod.PUT, request, UpdateDealStateAsClientResponse(), headers)
}
