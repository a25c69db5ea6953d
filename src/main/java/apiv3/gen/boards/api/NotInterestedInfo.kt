/*
 * Pairs a user id with its not-interested timestamp; both fields default to null.
 */
package apiv3.gen.boards.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NotInterestedInfo(
        var markedNotInterestedAt: Long? = null,
        var userId: String? = null
) : Model<NotInterestedInfo>(serializer()), JavaIoSerializable {

}
