/*
 * Request body for archiving several contacts at once; person and user IDs use renamed JSON keys,
 * and all fields start null.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.IdListSerializer
import utils.JavaIoSerializable

@Serializable
class BulkArchiveContactsRequest : Model<BulkArchiveContactsRequest>(serializer()), JavaIoSerializable {

	/**
	 * The ID list is handled by IdListSerializer instead of the default list serializer.
	 */
	@Serializable(with = IdListSerializer::class)
	var contactIds:MutableList<String>? = null

	@SerialName("personId")
	var personID:String? = null

	var roles:MutableList<Role>? = null

	@SerialName("userId")
	var userID:String? = null

	@Suppress("unused")
	companion object
}
