/*
 * Serializable request holding a noun, a payload, roles, a user ID and a verb, all nullable. The
 * noun and verb are written as numeric codes.
 */
package apiv3.gen.feed.service

import apiv3.Model
import apiv3.gen.feed.models.ActivityWritePayload
import apiv3.gen.feed.models.Noun
import apiv3.gen.feed.models.Verb
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class CreateActivityRequest(
	@Serializable(Noun.ValueLookup.ValueSerializer::class)
	var noun: Noun? = null,
	
	var payload: ActivityWritePayload? = null,
	
	var roles: List<Role>? = null,
	
	var userId: String? = null,
	
	@Serializable(Verb.ValueLookup.Serializer::class)
	var verb: Verb? = null,
): Model<CreateActivityRequest>(serializer()), JavaIoSerializable {
	
	
	/**
	 * Second setter with different casing; it writes the same userId property that the constructor
	 * sets.
	 */
	fun setUserID(userID: String?) {
		userId = userID
	}
	
	
	companion object
}
