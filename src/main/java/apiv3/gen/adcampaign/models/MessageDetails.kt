/*
 * Serializable message model: text, a MessageType written as its integer code, and a template id,
 * each optional and null by default.
 */
package apiv3.gen.adcampaign.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
data class MessageDetails(

        var message: String? = null,

        @Serializable(with = MessageType.Lookup.Serializer::class)
        var messageType: MessageType? = null,

        var templateId: Long? = null

): Model<MessageDetails>(serializer()), JavaIoSerializable {
    companion object
}
