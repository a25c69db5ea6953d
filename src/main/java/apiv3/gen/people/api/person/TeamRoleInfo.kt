package apiv3.gen.people.api.person

import apiv3.Model
import apiv3.gen.people.models.TeamRole
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable and defaults to null, so a field missing from the input stays null
 * rather than failing. The generated serializer is handed to Model.
 */
@Serializable
class TeamRoleInfo : Model<TeamRoleInfo>(serializer()), JavaIoSerializable {
  
  /**
   * The agent ID of the user associated with this team role info.
   */
  var agentId: String? = null
  
  /**
   * true if this member is active on the team
   */
  var isActive: Boolean? = null
  
  /**
   * true if this member is flagged as the primary member on the team
   */
  var isPrimary: Boolean? = null
  
  /**
   * Timestamp of when the user joined the team.
   */
  var joinedAt: Long? = null
  
  /**
   * The ID of the person this team role info belongs to.
   */
  var personId: String? = null
  
  /**
   * The role associated with a team member.
   */
  @Serializable(with = TeamRole.Lookup.Serializer::class)
  var role: TeamRole? = null
  
  /**
   * Roles for this user, keyed by membership status.
   */
  var rolesByStatus: Map<String, @Serializable(with = TeamRole.Lookup.Serializer::class) TeamRole?>? = null
  
  /**
   * Salesforce ID of this member
   */
  var salesforceId: String? = null
  
  /**
   * Agent status in Salesforce.
   */
  @Serializable(with = AgentStatus.AgentStatusLookup.AgentStatusSerializer::class)
  var salesforceStatus: AgentStatus? = null
  
  /**
   * Timestamp of when the user separated from the team.
   */
  var separatedAt: Long? = null
  
  /**
   * The team ID that this user is associated with.
   */
  var teamId: String? = null
}
