/*
 * Carries the conversation ID to fetch, the enrichment options and the caller's context: user ID,
 * email, roles, user type with per-key overrides, app version, mobile flag and experiment names.
 * Every field is mutable and defaults to null, and conversationID and userID are written on the
 * wire as "conversationId" and "userId".
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.contactssms.api.ConversationEnrichOptions
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

//-autoimports-start-

//-autoimports-end

@Serializable data class GetConversationRequest(var appVersion: String? = null, @SerialName("conversationId") var conversationID: String? = null, var enrichOptions: List<ConversationEnrichOptions?>? = null, var experiments: List<String>? = null, var isMobileApp: Boolean? = null, var roles: List<Role>? = null, var userEmail: String? = null, @SerialName("userId") var userID: String? = null, var userType: UserType? = null, var userTypeOverrides: Map<String, UserType?>? = null) : Model<GetConversationRequest>(Companion.serializer()),JavaIoSerializable {
  /**
   * The serialization plugin adds serializer() here, which the class passes to its Model base.
   */
  companion object
}
