/*
 * Serializable invite record holding four optional string identifiers; each stays null until
 * assigned or present in decoded input.
 */
package apiv3.gen.permissions.acl.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class Invite : Model<Invite>(Invite.serializer()), JavaIoSerializable {
  public var contactId: String? = null

  public var emailAddress: String? = null

  public var inviteToken: String? = null

  public var personId: String? = null
}
