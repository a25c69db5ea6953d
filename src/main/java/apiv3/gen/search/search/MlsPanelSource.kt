/*
 * Defines ten panel sources, each tied to an integer code from 0 to 9, and a serializer that
 * carries each entry as that integer. Decoding reads an integer and resolves it through a map
 * built once from all entries.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MlsPanelSource(val value: Int) {
    BRIGHT(0),
    SFAR(1),
    MLSLISTINGS(2),
    NTREIS(3),
    EBRD(4),
    NWMLS(5),
    CRMLS(6),
    BAREIS(7),
    ACTRIS(8),
    HAR(9);

    // Maps the numeric wire value back to its enum entry.
    internal object ValueLookup {
        /**
         * Keys are the distinct codes 0 to 9, so a decoded 9 gives HAR, while 10 matches no key
         * and gives null.
         */
        val byValue: Map<Int, MlsPanelSource> = MlsPanelSource.values().associateBy { it.value }

        // Writes and reads the entry as its numeric value; unknown values decode to null.
        object Serializer : KSerializer<MlsPanelSource?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): MlsPanelSource? {
                return try {
                    val t = decoder.decodeInt()
                    ValueLookup.byValue[t]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: MlsPanelSource?) {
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
