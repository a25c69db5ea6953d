package apiv3.gen.contactemail.api

import apiv3.Model
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Metadata associated with a message template.
 */
@Serializable
class MessageTemplateMetadata(
    /**
     * The legacy identifier of the message template.
     */
    @SerialName("legacyId")
    var legacyID: String? = null,

) : Model<MessageTemplateMetadata>(serializer()), JavaIoSerializable
