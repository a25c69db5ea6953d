/*
 * Serializable request whose fields (activity, reference and user IDs, noun, verb and a list of
 * roles) are all optional and default to null.
 */
package apiv3.gen.feed.service

import apiv3.Model
import apiv3.gen.feed.models.Noun
import apiv3.gen.feed.models.Verb
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteActivityRequest(
    @SerialName("activityId")
    var activityID: String? = null,
    var noun: Noun? = null,
    @SerialName("refId")
    var refID: String? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null,
    var verb: Verb? = null
): Model<DeleteActivityRequest>(serializer()), JavaIoSerializable
