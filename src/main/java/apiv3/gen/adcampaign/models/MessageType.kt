/*
 * Gives message kinds fixed integer codes: Lookup.valueMap indexes the constants by code, and
 * Lookup.Serializer writes a constant's code and reads one back through that map.
 */
package apiv3.gen.adcampaign.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
enum class MessageType(
        val value: Int
) {

    AUTO(0),

    CUSTOM(1);

object Lookup {
    /**
     * Codes must stay unique, because with duplicates associateBy keeps only the last constant.
     */
    val valueMap: Map<Int, MessageType> = MessageType.values().associateBy(MessageType::value)

    object Serializer : KSerializer<MessageType?> {

        override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

        fun write(encoder: Encoder, type: MessageType?) {
            // A null value writes nothing.
            type?.let { encoder.encodeInt(type.value) }
        }

        override fun deserialize(decoder: Decoder): MessageType? = try {
            // An unknown code yields null: 1 gives CUSTOM, 2 gives null.
            valueMap[decoder.decodeInt()]
        } catch (exc: NumberFormatException) {
            null
        }

        override fun serialize(encoder: Encoder, value: MessageType?) {
            write(encoder, value)
        }
    }
}

    companion object
}
