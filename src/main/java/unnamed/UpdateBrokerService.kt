package unnamed

import apiv3.ClientResponse
import apiv3.IClient
import apiv3.RequestMethod
import apiv3.gen.updatebroker.service.SubscribeUpdatesRequest
import apiv3.gen.updatebroker.service.SubscribeUpdatesResponse
import snail.Observable

/**
 * The update broker: the updates after the last ones read, for each subscription (an app feature
 * and the last update id read). Builds the path, passes the request and a new response instance;
 * the header map may be null.
 */
class UpdateBrokerService(val client: IClient) {

    fun subscribeUpdates(
        request: SubscribeUpdatesRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<SubscribeUpdatesResponse>> =
        client.request("/update_broker/subscribe", RequestMethod.POST, request, SubscribeUpdatesResponse(), headers)
}
