/*
 * Maps each referral kind to a fixed integer code and converts between that code and the enum
 * during kotlinx serialization. CodeLookup builds codeMap once from all entries, and
 * CodeSerializer reads one int and resolves it through codeMap, so decoding only finds codes that
 * the map holds.
 */
package apiv3.gen.dmscommon.dmsfolder

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

public enum class ReferralType(
    public val code: Int
) {
    NONE(0),
    OUTGOING_INTERNAL(1),
    OUTGOING_EXTERNAL(2),
    INCOMING_INTERNAL(3),
    INCOMING_EXTERNAL(4);

    public object CodeLookup {
        /**
         * Keys are the code values, so decoding 3 returns INCOMING_INTERNAL; associateBy keeps the
         * last entry per key, so a duplicated code would hide the earlier constant.
         */
        public val codeMap: Map<Int, ReferralType> = values().associateBy { it.code }

        // Reads and writes the numeric code; unknown codes decode to null
        public object CodeSerializer : KSerializer<ReferralType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ReferralType? {
                return try {
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ReferralType?) {
                // A null value writes nothing to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    public companion object
}
