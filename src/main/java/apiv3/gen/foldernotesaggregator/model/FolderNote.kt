/*
 * Serializable note model that passes its generated serializer to Model; every field defaults to
 * null when absent from input, and only body can be reassigned afterwards.
 */
package apiv3.gen.foldernotesaggregator.model

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class FolderNote : Model<FolderNote>(serializer()), JavaIoSerializable {
    val author: NoteAuthor? = null
    var body: String? = null
    val contact: NoteContact? = null
    val createdAt: Long? = null
    private val createdBy: String? = null
    val deal: NoteDeal? = null
    val noteSource: NoteSource? = null
    val updatedAt: Long? = null
    private val updatedBy: String? = null
}
