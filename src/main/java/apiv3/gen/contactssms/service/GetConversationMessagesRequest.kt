package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.contactssms.api.MessageEnrichOptions
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Request to query one conversation's messages
 */
@Serializable
public class GetConversationMessagesRequest(
    /**
     * The phone app version for clients
     */
    public var appVersion: String? = null,
    /**
     * ID of the conversation to query
     */
    public var conversationId: String? = null,
    /**
     * Options for the enrichment step
     */
    public var enrichOptions: List<MessageEnrichOptions?>? = null,
    /**
     * List of experiment names that are enabled for a given request.
     */
    public var experiments: List<String>? = null,
    /**
     * Filter to specify what messages will be returned
     */
    public var `filter`: GetConversationMessagesFilter? = null,
    /**
     * Whether the request is coming from the mobile app
     */
    public var isMobileApp: Boolean? = null,
    /**
     * Offset and limit for the query
     */
    public var pagination: Pagination? = null,
    /**
     * Optional: roles of the requesting user
     */
    public var roles: List<Role>? = null,
    /**
     * Email of the user making the request.
     */
    public var userEmail: String? = null,
    /**
     * ID of the user making the request.
     */
    public var userId: String? = null,
    public var userType: UserType? = null,
    public var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetConversationMessagesRequest>(serializer()),
  JavaIoSerializable {
  /**
   * The serialization plugin generates serializer() on this companion, and the Model supertype
   * call above uses it. Every field defaults to null, so a payload that omits any key still
   * decodes.
   */
  public companion object
}
