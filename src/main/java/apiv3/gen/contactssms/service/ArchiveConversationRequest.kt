/*
 * Carries a request to archive one conversation, named by conversationId, along with caller
 * context such as user, roles, experiments and app version. Every field is nullable and defaults
 * to null.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ArchiveConversationRequest(
	var appVersion: String? = null,
	var conversationId: String? = null,
	var experiments: MutableList<String>? = null,
	var impersonatorId: String? = null,
	var isMobileApp: Boolean? = null,
	var roles: MutableList<Role>? = null,
	var userEmail: String? = null,
	var userId: String? = null,
	var userType: UserType? = null,
	var userTypeOverrides: MutableMap<String, UserType?>? = null,
) : Model<ArchiveConversationRequest>(serializer()), JavaIoSerializable {
	/**
	 * The serialization plugin attaches the generated serializer() to this companion, and the
	 * constructor passes it to Model.
	 */
	companion object
}
