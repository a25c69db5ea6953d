/*
 * Defines attachment statuses and converts them to and from their integer wire value. Decoding
 * reads an int and looks it up in byValue, so an unmatched number gives null; encoding writes the
 * status's value and writes nothing when the status is null.
 */
package apiv3.gen.contactssms.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class AttachmentStatus(
    public val value: Int,
) {
    /**
     * These integers are the wire values, so each must stay distinct for byValue lookups.
     */
    CREATED(0), ATTACHED(1);

    public companion object

    public object ValueLookup {
        // Maps each wire value to its status.
        val byValue: Map<Int, AttachmentStatus> = AttachmentStatus.values().associateBy(AttachmentStatus::value)

        object ValueSerializer : KSerializer<AttachmentStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            // Unknown numbers such as 2 give null, as does a NumberFormatException from decodeInt.
            override fun deserialize(decoder: Decoder): AttachmentStatus? = try {
                decoder.decodeInt().let(byValue::get)
            } catch (exception: NumberFormatException) {
                null
            }

            fun writeValue(encoder: Encoder, value: AttachmentStatus?) {
                value?.let { encoder.encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: AttachmentStatus?) {
                writeValue(encoder, value)
            }
        }
    }
}
