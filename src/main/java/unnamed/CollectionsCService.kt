package unnamed

import apiv3.ClientResponse
import apiv3.IClient
import apiv3.RequestMethod
import apiv3.gen.collections.commands.collectionsc.service.CreateCollectionRequest
import apiv3.gen.collections.commands.collectionsc.service.CreateCollectionResponse
import snail.Observable

/**
 * Collection commands: creating a collection. Builds the path, passes the request and a new
 * response instance; the header map may be null.
 */
class CollectionsCService(val client: IClient) {

    fun createCollection(
        request: CreateCollectionRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<CreateCollectionResponse>> =
        client.request("/collections", RequestMethod.POST, request, CreateCollectionResponse(), headers)
}
