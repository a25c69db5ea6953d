/*
 * Maps syndication types to fixed integer codes and converts them to and from wire integers.
 * Lookup.codeMap inverts the code field once, and Serializer writes a constant's code or reads one
 * back through that map.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SyndicationType(val code: Int) {
    STREETEASY(0),
    NAKEDAPTS(1),
    OLR(2),
    BROKER(3),
    NYTIMES(4),
    RENTHOP(5),
    TRULIA_AGENTS(6),
    TRULIA(7),
    WALLSTREET_JOURNAL(8),
    REALTOR_COM(9),
    ;

    object Lookup {
        /**
         * Each code is distinct (0 through 9), so the map holds one entry per constant; decoding 4
         * yields NYTIMES.
         */
        internal val codeMap = SyndicationType.values().associate { it.code to it }

        object Serializer : KSerializer<SyndicationType?> {
            override fun serialize(encoder: Encoder, value: SyndicationType?) {
                // A null value encodes nothing.
                value?.run { encoder.encodeInt(code) }
            }

            override fun deserialize(decoder: Decoder): SyndicationType? =
                try { codeMap[decoder.decodeInt()]
                } catch (nan: NumberFormatException) { null }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
        }
    }

    companion object
}
