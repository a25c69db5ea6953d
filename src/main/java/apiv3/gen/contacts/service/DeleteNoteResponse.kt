/*
 * Holds only the status of a note delete call, which stays null until set or decoded.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteNoteResponse : Model<DeleteNoteResponse>(Companion.serializer()), JavaIoSerializable {
	var status: ResponseStatus? = null
}
