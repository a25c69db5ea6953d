/*
 * Lists print page-side options, each bound to an integer code, and serializes them as that code.
 * CodeLookup's byCode map feeds CodeSerializer, which turns a decoded integer back into a
 * constant.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PrintPageSide(val code: Int) {
    ONE(0),
    DOUBLE(1),
    FOLDOVER(2);

    // Looks constants up by their numeric code and (de)serializes them as that code.
    object CodeLookup {
        /**
         * Keys are 0, 1 and 2; the map is built once, when CodeLookup is first used.
         */
        val byCode = values().associate { Pair(it.code, it) }

        object CodeSerializer : KSerializer<PrintPageSide?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.STRING
                )

            override fun deserialize(decoder: Decoder): PrintPageSide? {
                return try {
                    val code = decoder.decodeInt()
                    // Decoding 2 gives FOLDOVER; an unknown code such as 5, or a
                    // NumberFormatException from decodeInt, gives null instead of an error.
                    byCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PrintPageSide?) {
                // A null value writes nothing, so no code is emitted for it.
                value?.let { encoder.encodeInt(value.code) }
            }
        }
    }

    @Suppress("unused")
    companion object
}
