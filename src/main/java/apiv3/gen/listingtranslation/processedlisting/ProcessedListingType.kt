/*
 * Defines the primary listing categories, each tied to an integer code, together with a nullable
 * serializer that reads and writes those codes. Decoding reads an Int and finds the matching
 * constant in a code-to-constant map. Encoding writes the constant's code.
 */
package apiv3.gen.listingtranslation.processedlisting

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Denotes the primary category of a listing.
 */
enum class ProcessedListingType(val value: Int) {
    /**
     * The explicit numbers are the wire codes, so changing one changes how stored payloads decode.
     */
    RENTAL(0),
    BUILDING(1),
    SALE(2),
    SHORT_TERM_RENTAL(3);

    companion object

    /**
     * The valuesByCode map is built once, on first access to this object.
     */
    object ProcessedListingTypeLookup {
        // maps integer codes to values
        val valuesByCode = values().associateBy { it.value }

        object ProcessedListingTypeSerializer : KSerializer<ProcessedListingType?> {
            override fun deserialize(decoder: Decoder): ProcessedListingType? {
                return try {
                    val code = decoder.decodeInt()

                    // A code with no entry, such as 7, yields null instead of throwing.
                    valuesByCode[code]
                } catch (_: NumberFormatException) {
                    // Only a NumberFormatException is turned into null here; other decoding
                    // failures still propagate.
                    null
                }
            }

            private fun serializeValue(encoder: Encoder, value: ProcessedListingType?) {
                if (value != null)
                    encoder.encodeInt(value.value)
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: ProcessedListingType?) {
                serializeValue(encoder, value)
            }
        }
    }
}
