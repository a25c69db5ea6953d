/*
 * Identifies a load request's sender by email and user id; the id uses the serialized key userId.
 */
package apiv3.gen.shareaction.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class Sender(
    var email: String? = null,
    @SerialName("userId") var userID: String? = null
) : Model<Sender>(serializer()), JavaIoSerializable {
    // no-arg constructor, all fields left null
    constructor() : this(null,null)
}
