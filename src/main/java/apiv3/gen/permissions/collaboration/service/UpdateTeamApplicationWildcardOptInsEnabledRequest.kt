/*
 * A serializable request model in which every field is nullable and defaults to null, so any
 * subset can be set or decoded. The generated serializer is passed to Model, and the class also
 * implements JavaIoSerializable. On the wire, impersonatorID, teamID and userID use the names
 * impersonatorId, teamId and userId.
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
class UpdateTeamApplicationWildcardOptInsEnabledRequest(
    var appVersion: String? = null,
    var application: ResourceType? = null,
    var experiments: List<String>? = null,
    @SerialName("impersonatorId")
    var impersonatorID: String? = null,
    var isMobileApp: Boolean? = null,
    var resource: ResourceType? = null,
    var roles: List<Role>? = null,
    @SerialName("teamId")
    var teamID: String? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userIdsEnabled: Map<String, Boolean>? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<UpdateTeamApplicationWildcardOptInsEnabledRequest>(serializer()), JavaIoSerializable {
  /**
   * The empty companion object is where the plugin places serializer(), the function the Model
   * constructor call uses.
   */
  companion object
}
