/*
 * Names parts of the listing payload that a request can ask to leave out, with one constant,
 * LISTING_HASHTAGS, whose wire code is 0. Lookup maps each int code to its constant once. The
 * Serializer decodes an int through that map and encodes a constant as its int, in the same way as
 * OptionalField.
 */
package apiv3.gen.listingtranslation.listingtranslationservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * What parts of the payload by default to exclude.
*/
@Serializable(with = OptionalOptOutField.Lookup.Serializer::class)
enum class OptionalOptOutField(val value: Int) {
    /**
     * A new constant needs a code not already used and must also be added to allValues, which
     * lists the constants by hand.
     */
    LISTING_HASHTAGS(0);
    object Lookup {
        val valueMap: Map<Int, OptionalOptOutField> = values().associateBy { it.value }

        /**
        * Map from int value to enum.
        */
        fun getByValue(): Map<Int, OptionalOptOutField> {
            return valueMap
        }

        object Serializer : KSerializer<OptionalOptOutField?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): OptionalOptOutField? =
            try {
                /*
                * The value is encoded as its int value.
                */
                val l = decoder.decodeInt()
                // Any code other than 0, such as 1, is absent from the map and decodes to null.
                OptionalOptOutField.Lookup.getByValue()[l]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: OptionalOptOutField?) {
                encodeValue(encoder, value)
            }

            fun encodeValue(encoder: Encoder, field: OptionalOptOutField?) {
                field?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object {
        fun allValues(): Array<OptionalOptOutField> {
            return arrayOf(LISTING_HASHTAGS)
        }
    }
}
