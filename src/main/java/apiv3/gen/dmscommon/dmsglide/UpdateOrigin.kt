/*
 * Ties each update origin to an integer code for kotlinx serialization. CodeSerializer decodes by
 * reading an int and looking it up in codeMap, which CodeLookup builds once from all entries, and
 * encodes by writing the entry's own code, so the two directions match as long as codes stay
 * unique.
 */
package apiv3.gen.dmscommon.dmsglide

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

public enum class UpdateOrigin(
    public val code: Int
) {
    NONE_SPECIFIED(0),
    GLIDE(1),
    DMS(2);

    public object CodeLookup {
        /**
         * associateBy keeps the last entry per key, so a duplicated code would hide the earlier
         * constant; decoding 1 gives GLIDE.
         */
        public val codeMap: Map<Int, UpdateOrigin> = values().associateBy { it.code }

        // Reads and writes the numeric code; unknown codes decode to null
        public object CodeSerializer : KSerializer<UpdateOrigin?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): UpdateOrigin? {
                return try {
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: UpdateOrigin?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    public companion object
}
