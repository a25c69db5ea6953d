/*
 * Subscribe-updates request bundling client details, user identity, roles and user type, and a
 * list of Subscription entries; all properties are nullable with null defaults.
 */
package apiv3.gen.updatebroker.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.updatebroker.api.Subscription
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SubscribeUpdatesRequest(
    var appVersion: String? = null,
    var experiments: List<String>? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    var subscriptions: List<Subscription>? = null,
    var userEmail: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<SubscribeUpdatesRequest>(serializer()), JavaIoSerializable {
    companion object
}
