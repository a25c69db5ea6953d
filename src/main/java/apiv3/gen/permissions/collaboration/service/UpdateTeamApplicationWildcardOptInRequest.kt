/*
 * Request for a team and application wildcard opt-in change, with caller context such as roles,
 * user type and app version. Every field defaults to null, so kotlinx treats each as optional.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateTeamApplicationWildcardOptInRequest :
    Model<UpdateTeamApplicationWildcardOptInRequest>(serializer()),
    JavaIoSerializable {
    var appVersion: String? = null
    var application: ResourceType? = null
    var experiments: List<String?>? = null
    /**
     * JSON keys use "Id" while the properties use "ID"; teamId and userId below are mapped the
     * same way.
     */
    @SerialName("impersonatorId")
    var impersonatorID: String? = null
    var isMobileApp: Boolean? = null
    var optedIn: Boolean? = null
    var resource: ResourceType? = null
    var roles: List<Role>? = null
    @SerialName("teamId")
    var teamID: String? = null
    @SerialName("userId")
    var userID: String? = null
    var userType: UserType? = null
    /**
     * Values are nullable, so a key may be present with a null UserType.
     */
    var userTypeOverrides: Map<String, UserType?>? = null
}
