/*
 * Defines orientation constants, each tied to an integer code, and reads and writes them as that
 * code instead of by name. CodeLookup builds a code-to-constant map once, and CodeSerializer uses
 * it when decoding.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class Orientation(val code: Int) {
    SQUARE(0),
    VERTICAL(1),
    HORIZONTAL(2),
    STORY(3);

    // Looks constants up by their numeric code and (de)serializes them as that code.
    object CodeLookup {
        /**
         * Maps each code to its constant; 0 to 3 are the only keys, so any other integer looks up
         * null.
         */
        val byCode = values().associate { Pair(it.code, it) }

        object CodeSerializer : KSerializer<Orientation?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.STRING
                )

            override fun deserialize(decoder: Decoder): Orientation? {
                return try {
                    // Decoding 3 gives STORY; a NumberFormatException from the decoder gives null
                    // instead of an error.
                    val code = decoder.decodeInt()
                    byCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: Orientation?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(value.code) }
            }
        }
    }

    @Suppress("unused")
    companion object
}
