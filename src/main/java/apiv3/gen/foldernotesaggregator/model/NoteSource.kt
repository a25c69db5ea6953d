/*
 * Links a note to where it came from: the note id, stored under the key noteId, and a
 * NoteSourceType written as its integer code.
 */
package apiv3.gen.foldernotesaggregator.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NoteSource(
    @SerialName("noteId")
    var noteID: String? = null,
    @Serializable(with = NoteSourceType.Lookup.ValueSerializer::class)
    var source: NoteSourceType? = null,
) : Model<NoteSource>(NoteSource.serializer()), JavaIoSerializable
