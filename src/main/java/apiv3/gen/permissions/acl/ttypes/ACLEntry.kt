/*
 * Serializable record of one access-list entry that pairs an optional Invite and profile Entity
 * with creation data; every field defaults to null.
 */
package apiv3.gen.permissions.acl.ttypes

import apiv3.Model
import apiv3.gen.profile.ttypes.Entity
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class ACLEntry : Model<ACLEntry>(ACLEntry.serializer()), JavaIoSerializable {
  public var createdAt: Long? = null

  public var createdByUserId: String? = null

  public var invite: Invite? = null

  public var profile: Entity? = null
}
