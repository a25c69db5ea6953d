/*
 * Maps the three empty-view alignments to fixed integer codes and converts them both ways during
 * serialization: decoding goes through the code lookup map, and encoding writes the constant's own
 * code.
 */
package apiv3.gen.bi.dashboard.data.charts.emptyview

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class EmptyViewAlign(
    val value: Int
) {
    LEFT(value = 0),
    RIGHT(value = 1),
    CENTER(value = 2);

    companion object

    object AlignLookup {
        /**
         * Built once from values(), so decoding 1 yields RIGHT, and a code with no constant yields
         * null.
         */
        val alignsByCode = values().associateBy(EmptyViewAlign::value)

        // Encodes the align as its integer value; unknown values decode to null.
        object AlignSerializer : KSerializer<EmptyViewAlign?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): EmptyViewAlign? {

                return try {
                    val code = decoder.decodeInt()
                    EmptyViewAlign.AlignLookup.alignsByCode[code]
                } catch (e: NumberFormatException) {
                    // A NumberFormatException while reading the integer becomes a missing align
                    // instead of failing the parse.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: EmptyViewAlign?) {
                // A null align writes nothing to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
