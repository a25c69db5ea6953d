/*
 * Serializable, mutable request payload naming the user, team, roles, application, resource and
 * enrichment options for reading team application wildcard opt-ins. Every field is nullable with a
 * null default, so callers set only what they need.
 */
package apiv3.gen.permissions.collaboration.service

import apiv3.Model
import apiv3.gen.common.application.ResourceType
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.permissions.collaboration.api.CollaborationEnrichOption
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ReadTeamApplicationWildcardOptInsRequest(
  var appVersion: String? = null,
  var application: ResourceType? = null,
  var enrichOptions: Set<CollaborationEnrichOption?>? = null,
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
  var userType: UserType? = null,
  var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<ReadTeamApplicationWildcardOptInsRequest>(serializer()), JavaIoSerializable
