/*
 * Gives each regional CDA kind a fixed integer code and translates between that code and the enum
 * when serializing with kotlinx. codeMap, built once from every entry, backs the decoding in
 * CodeSerializer, which reads one int and looks it up; encoding writes the entry's own code
 * directly.
 */
package apiv3.gen.dmscommon.dmsfolder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

public enum class RegionalCdaType(
    public val code: Int
) {
    NONE(0),
    STANDARD(1),
    LITE(2);

    public object CodeLookup {
        /**
         * Decoding 2 yields LITE, while any code outside 0 to 2 finds no key and gives null.
         */
        public val codeMap: Map<Int, RegionalCdaType> = values().associateBy { it.code }

        // Reads and writes the numeric code; unknown codes decode to null
        public object CodeSerializer : KSerializer<RegionalCdaType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): RegionalCdaType? {
                return try {
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: RegionalCdaType?) {
                // Null input writes nothing to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    public companion object
}
