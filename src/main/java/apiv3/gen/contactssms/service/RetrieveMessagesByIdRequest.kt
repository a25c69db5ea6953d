/*
 * Serializable request holding message ids and caller details such as user id, email, type, roles,
 * enrich options and experiments; every field is nullable and starts as null.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.contactssms.api.MessageEnrichOptions
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RetrieveMessagesByIdRequest : Model<RetrieveMessagesByIdRequest>(RetrieveMessagesByIdRequest.serializer()), JavaIoSerializable {
		@JvmField
		var appVersion: String? = null
		@JvmField
		var enrichOptions: List<MessageEnrichOptions?>? = null
		@JvmField
		var experiments: List<String>? = null
		@JvmField
		var isMobileApp: Boolean? = null
		@JvmField
		var messageIds: List<String>? = null
		@JvmField
		var roles: List<Role>? = null
		@JvmField
		var userEmail: String? = null
		/**
		 * The serialized key is userId, while Kotlin and Java code use the field name userID.
		 */
		@JvmField
		@SerialName("userId")
		var userID: String? = null
		@JvmField
		var userType: UserType? = null
		@JvmField
		var userTypeOverrides: Map<String, UserType?>? = null
}
