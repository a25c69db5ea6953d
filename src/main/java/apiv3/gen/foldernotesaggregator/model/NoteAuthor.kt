/*
 * Serializable author model that hands its generated serializer to Model; each field is null when
 * absent, and only avatar can be reassigned.
 */
package apiv3.gen.foldernotesaggregator.model

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class NoteAuthor : Model<NoteAuthor>(serializer()), JavaIoSerializable {
    var avatar: String? = null
    @SerialName("crmId")
    private val crmID: String? = null
    val firstName: String? = null
    val id: String? = null
    val lastName: String? = null
}
