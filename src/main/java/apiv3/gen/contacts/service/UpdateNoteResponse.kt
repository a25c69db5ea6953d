/*
 * Holds the reply to a note update: an optional note plus a response status, both null until set.
 * Model gets the generated serializer.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.contacts.api.note.Note
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class UpdateNoteResponse : Model<UpdateNoteResponse>(UpdateNoteResponse.serializer()), JavaIoSerializable {
  var note: Note? = null
  var status: ResponseStatus? = null

  companion object {
  }
}
