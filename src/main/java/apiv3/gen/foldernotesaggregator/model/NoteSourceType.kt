/*
 * Lists where a note comes from, with each constant carrying a fixed integer code that
 * Lookup.ValueSerializer writes and reads in place of the constant's name.
 */
package apiv3.gen.foldernotesaggregator.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class NoteSourceType constructor(val value: Int) {
    UNASSIGNED(value = 0),
    DEAL(value = 1),
    CONTACT(value = 2);

    object Lookup {
        /**
         * Built once from all constants, keyed by code, so valueMap[1] returns DEAL and a code
         * with no constant returns null.
         */
        val valueMap = NoteSourceType.values().associateBy { it.value }

        // Encodes the enum as its numeric value; unknown values decode to null
        object ValueSerializer : KSerializer<NoteSourceType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): NoteSourceType? {
                return try {
                    // Reads an integer and looks it up in valueMap; a NumberFormatException from
                    // the decoder is caught, so malformed input also gives null.
                    decoder.decodeInt().let { valueMap[it] }
                } catch (_: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: NoteSourceType?) {
                // When the value is null, nothing is written to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object
}
