/*
 * Holds a request's inputs as mutable nullable properties defaulting to null, so callers set only
 * the fields they need.
 */
package apiv3.gen.collections.commands.collectionuserscommands.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Map values in userTypeOverrides may themselves be null, separately from the whole map being
 * absent.
 */
@Serializable
class AcceptInvitationCommandRequest (
		var collectionId: String? = null,
		var experiments: List<String>? = null,
		var isMobileApp: Boolean? = null,
		var roles: List<Role>? = null,
		var userId: String? = null,
		var userType: UserType? = null,
		var userTypeOverrides: Map<String, UserType?>? = null
) : Model<AcceptInvitationCommandRequest>(AcceptInvitationCommandRequest.serializer()), JavaIoSerializable
