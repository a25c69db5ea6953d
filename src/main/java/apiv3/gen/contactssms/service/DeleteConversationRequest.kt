/*
 * Carries a request to delete one conversation by its ID, along with the caller's context: user ID
 * and email, roles, user type with per-key overrides, experiment list and mobile-app flag.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, and the SerialName annotations read the JSON keys
 * conversationId and userId into the ID-suffixed properties.
 */
@Serializable
class DeleteConversationRequest(
    @SerialName("conversationId")
    var conversationID: String? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
): Model<DeleteConversationRequest>(serializer()), JavaIoSerializable
