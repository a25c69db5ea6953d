package unnamed

import apiv3.ClientResponse
import apiv3.IClient
import apiv3.RequestMethod
import apiv3.gen.notificationphonenumber.service.GetPhoneNumbersRequest
import apiv3.gen.notificationphonenumber.service.GetPhoneNumbersResponse
import snail.Observable

/**
 * The texting phone numbers assigned to the agent or their team (the numbers SMS go out from).
 * Builds the path, passes the request and a new response instance; the header map may be null.
 */
class NotificationPhonenumberService(val client: IClient) {

    fun getPhoneNumbers(
        request: GetPhoneNumbersRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<GetPhoneNumbersResponse>> =
        client.request("/notification_phone_numbers", RequestMethod.GET, request, GetPhoneNumbersResponse(), headers)
}
