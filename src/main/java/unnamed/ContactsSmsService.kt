/*
 * Wraps the contacts SMS endpoints on top of IClient. Each method builds a path, picks GET or
 * POST, and passes the request, a new response instance of the expected type and the optional
 * headers to client.request. Each call returns the client's Observable as it is, so no retry or
 * error handling lives here. The class keeps no state beyond the client.
 */
package unnamed

import apiv3.ClientResponse
import apiv3.IClient
import apiv3.RequestMethod
import apiv3.gen.contactssms.service.CreateMessageRequest
import apiv3.gen.contactssms.service.CreateMessageResponse
import apiv3.gen.contactssms.service.GetConversationMessagesRequest
import apiv3.gen.contactssms.service.GetConversationMessagesResponse
import apiv3.gen.contactssms.service.GetConversationsRequest
import apiv3.gen.contactssms.service.GetConversationsResponse
import apiv3.gen.contactssms.service.ReadMessagesRequest
import apiv3.gen.contactssms.service.ReadMessagesResponse
import apiv3.gen.contactssms.service.RetrieveMessagesByIdRequest
import apiv3.gen.contactssms.service.RetrieveMessagesByIdResponse
import snail.Observable

/**
 * The agent's SMS conversations with contacts: the conversation list, a conversation's messages,
 * sending a message, marking a conversation read and reading messages by id. Builds the path, passes
 * the request and a new response instance; the header map may be null.
 */
class ContactsSmsService(val client: IClient) {

    fun getConversations(
        request: GetConversationsRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<GetConversationsResponse>> =
        client.request("/contacts_sms/conversations", RequestMethod.GET, request, GetConversationsResponse(), headers)

    /**
     * conversationId is inserted into the path as it is, e.g. "abc" gives
     * /contacts_sms/conversations/abc/messages.
     */
    fun getConversationMessages(
        conversationId: String,
        request: GetConversationMessagesRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<GetConversationMessagesResponse>> =
        client.request(
            "/contacts_sms/conversations/$conversationId/messages", RequestMethod.GET, request,
            GetConversationMessagesResponse(), headers
        )

    fun createMessage(
        request: CreateMessageRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<CreateMessageResponse>> =
        client.request("/contacts_sms/messages", RequestMethod.POST, request, CreateMessageResponse(), headers)

    /**
     * Marking a conversation read is a POST to the actions/read sub-path under that conversation's
     * messages, with the request sent along.
     */
    fun readMessages(
        conversationId: String,
        request: ReadMessagesRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<ReadMessagesResponse>> =
        client.request(
            "/contacts_sms/conversations/$conversationId/messages/actions/read", RequestMethod.POST, request,
            ReadMessagesResponse(), headers
        )

    /**
     * Uses POST with the request, unlike the GET used for the conversation list and for a
     * conversation's messages.
     */
    fun retrieveMessagesById(
        request: RetrieveMessagesByIdRequest,
        headers: Map<String, String>? = null
    ): Observable<ClientResponse<RetrieveMessagesByIdResponse>> =
        client.request("/contacts_sms/messages/by_id", RequestMethod.POST, request, RetrieveMessagesByIdResponse(), headers)
}
