/*
 * Enum carried on the wire as an integer; byValue indexes constants by value so Lookup.Serializer
 * can map a decoded Int back, or to null if absent.
 */
package apiv3.gen.contacts.api.note

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class GetContactNotesOrder(val value: Int) {
    /**
     * No constants exist, so byValue is empty and deserialize yields null for any integer it
     * reads.
     */
    ;

    object Lookup {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, GetContactNotesOrder> = values().associateBy(GetContactNotesOrder::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object Serializer : KSerializer<GetContactNotesOrder?> {
            // The descriptor reports kind INT, which matches the encodeInt and decodeInt calls
            // below; a fresh one is built on each access.
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): GetContactNotesOrder? {
                return try {
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: GetContactNotesOrder?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
