package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so absent keys decode as null. Values in userTypeOverrides are
 * nullable too, so a key can be present with a null value.
 */
@Serializable
public class ReadMessagesRequest(
    public var appVersion: String? = null,
    // ConversationID represents the unique identifier for a conversation
    public var conversationId: String? = null,
    public var experiments: List<String>? = null,
    // Filter represents filters for fetching messages
    public var filter: ReadMessagesFilter? = null,
    // IsMobileApp is a boolean flag indicating whether the request is
    //    coming from mobile app
    public var isMobileApp: Boolean? = null,
    public var roles: List<Role>? = null,
    public var userEmail: String? = null,
    public var userId: String? = null,
    public var userType: UserType? = null,
    public var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<ReadMessagesRequest>(serializer()), JavaIoSerializable {
    public companion object
}
