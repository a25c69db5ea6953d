/*
 * Carries a note update request with the note, its note, person and user identifiers, and roles.
 * Every field is nullable and null by default.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.note.Note
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateNoteRequest : Model<UpdateNoteRequest>(UpdateNoteRequest.serializer()), JavaIoSerializable {
  var note: Note? = null
  /**
   * The Kotlin names use ID, while the serialized keys stay noteId, personId and userId.
   */
  @SerialName("noteId")
  var noteID: String? = null
  @SerialName("personId")
  var personID: String? = null
  var roles: List<Role>? = null
  @SerialName("userId")
  var userID: String? = null

  companion object {
  }
}
