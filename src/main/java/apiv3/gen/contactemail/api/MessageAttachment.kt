/*
 * Carries an attachment's filename, MIME type and URL as a kotlinx-serializable model whose
 * nullable properties default to null.
 */
package apiv3.gen.contactemail.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class MessageAttachment :
        Model<MessageAttachment>(MessageAttachment.serializer()), JavaIoSerializable {
    var filename: String? = null
    var mimetype: String? = null
    var url: String? = null

    companion object
}
