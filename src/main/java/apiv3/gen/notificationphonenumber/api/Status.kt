/*
 * Maps each number status to a fixed integer code and converts between the two for kotlinx
 * serialization. ValueLookup builds a code-to-entry index once. Its Serializer writes an entry's
 * code and reads codes back through that index.
 */
package apiv3.gen.notificationphonenumber.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("EnumEntryName")
@Serializable(with = Status.ValueLookup.Serializer::class)
enum class Status(val value: Int) {
    ACTIVE(0),
    INACTIVE(1),
    MESSAGING_SERVICE_NOT_ASSIGNED(2),
    RELEASED(3),
    RESERVED(4);

    companion object

    object ValueLookup {
        /**
         * Keyed by each entry's value. The codes 0 to 4 are distinct, so 2 finds
         * MESSAGING_SERVICE_NOT_ASSIGNED while 9 finds nothing.
         */
        val byValue = values().associateBy { it.value }

        // Encodes the entry as its integer value; unknown values decode to null
        object Serializer: KSerializer<Status?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * A NumberFormatException from decodeInt also yields null rather than failing the
             * surrounding decode.
             */
            override fun deserialize(decoder: Decoder) = try {
                decoder.decodeInt().let { intValue -> byValue[intValue] } } catch (e: NumberFormatException) { null }

            /**
             * A null value writes nothing.
             */
            override fun serialize(encoder: Encoder, value: Status?) { value?.let { encoder.encodeInt(value.value) }}
        }
    }
}
