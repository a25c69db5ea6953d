package unnamed

import apiv3.ClientResponse
import apiv3.IClient
import apiv3.RequestMethod
import apiv3.gen.savedsearch.savedsearchservice.ClearBadgesForListingsRequest
import apiv3.gen.savedsearch.savedsearchservice.ClearBadgesForListingsResponse
import snail.Observable

/**
 * Clears the "new" badges of chosen listings of one saved search (the request names the saved
 * search and the listings). Builds the path, passes the request and a new response instance; the
 * header map may be null.
 */
class SavedSearchServiceApi(val client: IClient) {

    fun clearBadgesFor(
        savedSearchId: String,
        request: ClearBadgesForListingsRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<ClearBadgesForListingsResponse>> =
        client.request("/saved_searches/actions/clear_badges", RequestMethod.POST, request.apply { setSavedSearchId(savedSearchId) }, ClearBadgesForListingsResponse(), headers)
}
