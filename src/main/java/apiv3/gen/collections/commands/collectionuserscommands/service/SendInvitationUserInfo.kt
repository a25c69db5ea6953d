/*
 * Identifies one invitation recipient by a contact ID and a user ID, both optional and defaulting
 * to null.
 */
package apiv3.gen.collections.commands.collectionuserscommands.service

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * SerialName keeps the wire keys as contactId and userId while the Kotlin properties use the ID
 * spelling.
 */
@Serializable
class SendInvitationUserInfo (
  @SerialName("contactId")
  var contactID: String? = null,
  @SerialName("userId")
  var userID: String? = null
): Model<SendInvitationUserInfo>(SendInvitationUserInfo.serializer()), JavaIoSerializable { companion object }
