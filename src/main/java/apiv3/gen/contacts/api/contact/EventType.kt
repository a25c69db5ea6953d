/*
 * Gives each event kind an integer code and converts between constant and code for kotlinx
 * serialization. Decoding reads an Int and resolves it through the map that CodeLookup builds on
 * first use, and encoding emits the constant's code.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * Codes run 0 to 5 in declaration order, but lookups go by code, so reordering constants keeps
 * their wire values.
 */
enum class EventType(val code: Int) {
    BIRTHDAY(0),
    ANNIVERSARY(1),
    OTHER(2),
    HOME_ANNIVERSARY(3),
    WEDDING_ANNIVERSARY(4),
    LEASE_ANNIVERSARY(5);

    internal object CodeLookup {
        val codeMap: Map<Int, EventType> = EventType.values().associateBy { it.code }

        // Writes the enum as its integer code; unknown codes read back as null.
        internal object CodeSerializer : KSerializer<EventType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): EventType? =
                try {
                    val value: Int = decoder.decodeInt()
                    // For example, 4 gives WEDDING_ANNIVERSARY and 6 gives null.
                    CodeLookup.codeMap[value]
                } catch (e: NumberFormatException) {
                    // A NumberFormatException from decodeInt is absorbed as null, and other
                    // exceptions are not caught.
                    null
                }

            override fun serialize(encoder: Encoder, value: EventType?) {
                // Nothing is written when the value is null.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
