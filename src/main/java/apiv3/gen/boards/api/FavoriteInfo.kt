/*
 * Holds a user id and the time of favoriting; every field defaults to null when absent.
 */
package apiv3.gen.boards.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FavoriteInfo(
        var favoritedAt: Long? = null,
        var userId: String? = null
) : Model<FavoriteInfo>(serializer()), JavaIoSerializable {

}
