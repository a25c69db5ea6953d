/*
 * Serializable record holding a referenced document's ID under the JSON key "documentId", with its
 * generated serializer passed to the Model base.
 */
package apiv3.gen.pitch.pitch

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class ReferencedDocumentSectionData(
    @SerialName("documentId")
    var documentID: String? = null,
) : Model<ReferencedDocumentSectionData>(serializer()), JavaIoSerializable {
    companion object
}
