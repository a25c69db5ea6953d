/*
 * Enumerates transaction sides, each with a fixed integer code, and serializes each side as that
 * code rather than its name. ValueLookup builds a code-to-constant map once, and LenientSerializer
 * reads an integer and looks it up there, returning null for codes missing from the map.
 */
package apiv3.gen.dmscommon.dmsdeal

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Sides of a transaction
 *
 * Values:
 * - SELLER
 * - BUYER
 * - LANDLORD
 * - TENANT
 * - BOTH
 * - REFERRAL
 */
@Serializable(with = SideRepresentation.ValueLookup.LenientSerializer::class)
public enum class SideRepresentation(public val code: Int) {
    SELLER(0),
    BUYER(1),
    LANDLORD(2),
    TENANT(3),
    BOTH(4),
    REFERRAL(5);

    public companion object

    public object ValueLookup {
        /**
         * Codes must stay unique, because associateBy keeps only the last constant for a repeated
         * code.
         */
        public val byCode: Map<Int, SideRepresentation> = values().associateBy { it.code }

        // Encodes as the numeric code; unknown codes decode to null
        public object LenientSerializer : KSerializer<SideRepresentation?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): SideRepresentation? {
                return try {
                    // For example, a decoded 4 maps to BOTH, while 9 has no entry and yields null.
                    ValueLookup.byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: SideRepresentation?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.code) }
            }
        }
    }
}
