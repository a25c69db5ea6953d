/*
 * Carries the result of a conversation-messages query: messages, enrichment errors, status and
 * total count.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contactssms.api.EnrichError
import apiv3.gen.contactssms.api.Message
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * All properties default to null, so an empty response is valid; the generated serializer() is
 * handed to Model.
 */
@Serializable
public class GetConversationMessagesResponse(
    public var enrichErrors: List<EnrichError>? = null,
    public var messages: List<Message>? = null,
    /**
     * Status of the request
     */
    public var status: ResponseStatus? = null,
    /**
     * Total number of results satisfying the filter criteria
     */
    public var totalResults: Int? = null
) : Model<GetConversationMessagesResponse>(serializer()),
  JavaIoSerializable {
  /**
   * Empty companion object that extensions can be declared on.
   */
  public companion object
}
