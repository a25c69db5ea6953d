package apiv3.gen.acs.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Where an agent-client connection was made, carried as its integer value.
 */
enum class ConnectionSource(val value: Int) {
    MOBILE_INVITE(0);

    object Lookup {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, ConnectionSource> = values().associateBy(ConnectionSource::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object Serializer : KSerializer<ConnectionSource?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): ConnectionSource? {
                return try {
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ConnectionSource?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
