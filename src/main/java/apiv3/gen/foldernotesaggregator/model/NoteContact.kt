/*
 * Carries a note's contact: id, first and last name, each nullable and null by default.
 */
package apiv3.gen.foldernotesaggregator.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NoteContact(
    var firstName: String? = null,
    var id: String? = null,
    var lastName: String? = null,
) : Model<NoteContact>(NoteContact.serializer()), JavaIoSerializable
