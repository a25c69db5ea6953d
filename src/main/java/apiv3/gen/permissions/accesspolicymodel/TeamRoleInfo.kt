/*
 * Mutable serializable record of a team role that passes its own generated serializer to the Model
 * base; every field is nullable and starts null.
 */
package apiv3.gen.permissions.accesspolicymodel

import apiv3.Model
import apiv3.gen.people.models.TeamRole
import apiv3.gen.permissions.permissionsaclapi.Capability
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class TeamRoleInfo : Model<TeamRoleInfo>(TeamRoleInfo.serializer()), JavaIoSerializable {
  public var active: Boolean? = null

  /**
   * Elements here may themselves be null, unlike grants, whose entries cannot be.
   */
  public var capabilities: List<Capability?>? = null

  public var grants: List<String>? = null

  public var id: String? = null

  public var joinedAt: Long? = null

  public var name: String? = null

  public var role: TeamRole? = null

  public var separatedAt: Long? = null
}
