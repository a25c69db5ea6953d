/*
 * Lists four panel source types with integer codes 0 to 3, and supplies a serializer that encodes
 * each entry as its code. Decoding reads an integer and resolves it through a map built once from
 * all entries.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MlsPanelSourceType(val value: Int) {
    COMPASS(0),
    COMPASS_PLUS(1),
    COMPASS_RENTALS(2),
    PUBLIC_RECORDS(3);

    // Maps the numeric wire value back to its enum entry.
    internal object ValueLookup {
        /**
         * With codes 0 to 3, a decoded 3 gives PUBLIC_RECORDS, while 4 matches no entry and gives
         * null.
         */
        val byValue: Map<Int, MlsPanelSourceType> = MlsPanelSourceType.values().associateBy { it.value }

        // Writes and reads the entry as its numeric value; unknown values decode to null.
        object Serializer : KSerializer<MlsPanelSourceType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): MlsPanelSourceType? {
                return try {
                    val t = decoder.decodeInt()
                    ValueLookup.byValue[t]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: MlsPanelSourceType?) {
                // A null value leads to no encoder call at all.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object {
    }
}
