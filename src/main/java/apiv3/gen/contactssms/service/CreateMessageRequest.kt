/*
 * Holds a message-creation request as a kotlinx-serializable model; its generated serializer goes
 * to the Model base, and @JvmField exposes each property as a plain Java field. Every property is
 * nullable and starts as null, so unset fields stay null.
 */
package apiv3.gen.contactssms.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateMessageRequest : Model<CreateMessageRequest>(serializer()), JavaIoSerializable {
    @JvmField
    var appVersion: String? = null

    @JvmField
    var experiments: List<String>? = null

    @SerialName("impersonatorId")
    @JvmField
    var impersonatorID: String? = null

    @JvmField
    var isMobileApp: Boolean? = null

    @JvmField
    var message: MessageInput? = null

    @JvmField
    var roles: List<Role>? = null

    @JvmField
    var userEmail: String? = null

    @SerialName("userId")
    @JvmField
    var userID: String? = null

    @JvmField
    var userType: UserType? = null

    /**
     * Both the map itself and each of its values may be null.
     */
    @JvmField
    var userTypeOverrides: Map<String, UserType?>? = null
}
