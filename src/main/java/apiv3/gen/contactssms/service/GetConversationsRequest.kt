/*
 * Declares a serializable request value whose fields all default to null, so callers may set any
 * subset; it nests GetConversationsFilter and Pagination alongside user, role and app details.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.common.application.Pagination
import apiv3.gen.contactssms.api.ConversationEnrichOptions
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The SerialName annotation keeps the encoded key as userId while the Kotlin property is userID;
 * roles holds non-null elements unlike the other lists, and userTypeOverrides maps string keys to
 * possibly null UserType values.
 */
@Serializable
data class GetConversationsRequest(val appVersion: String? = null,
		val enrichOptions: List<ConversationEnrichOptions?>? = null,
		val experiments: List<String?>? = null, val filter: GetConversationsFilter? = null,
		val isMobileApp: Boolean? = null, val pagination: Pagination? = null,
		val roles: List<Role>? = null, val userEmail: String? = null,
		@SerialName("userId") val userID: String? = null,
		val userType: UserType? = null, val userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetConversationsRequest>(GetConversationsRequest.serializer()), JavaIoSerializable {
}
