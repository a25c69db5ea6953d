/*
 * Describes one recipient by email, name and user id; Model receives the generated serializer.
 */
package apiv3.gen.shareaction.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class Recipient(
    var email: String? = null,
    var name: String? = null,
    @SerialName("userId") var userID: String? = null
) : Model<Recipient>(serializer()),
    JavaIoSerializable {
    // no-arg constructor, all fields left null
    constructor() : this(null,null,null)
}
