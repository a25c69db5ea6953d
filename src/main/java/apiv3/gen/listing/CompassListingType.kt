/*
 * Gives each listing type a fixed integer code and lets kotlinx.serialization read and write it as
 * that integer. ValueSerializer consults ValueLookup's map, filled once from all constants, when
 * decoding, while encoding writes the constant's own code.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class CompassListingType(public val `value`: Int) {
    COMING_SOON(0),
    PRIVATE_EXCLUSIVE(1),
    STANDARD_EXCLUSIVE(2),
    MLS_LISTINGS(3),
    NEW_CONSTRUCTION(4),
    FOR_SALE_BY_OWNER(5),
    NOT_FOR_SALE(6);

    public companion object

    public object ValueLookup {
        /**
         * Built from enumValues, so a constant added with a new code becomes decodable without
         * further changes.
         */
        public val valueMap: Map<Int, CompassListingType>

        init {
            val values = enumValues<CompassListingType>()
            valueMap = values.associateBy { it.value }
        }

        public object ValueSerializer : KSerializer<CompassListingType?> {
            public override val descriptor: SerialDescriptor =
                    PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            public override fun serialize(encoder: Encoder, `value`: CompassListingType?) {
                if (value != null) encoder.encodeInt(value.value)
            }

            public override fun deserialize(decoder: Decoder): CompassListingType? =
                    try {
                        // Decoding 4 returns NEW_CONSTRUCTION; 7 or any other unmapped code
                        // returns null.
                        valueMap[decoder.decodeInt()]
                    } catch(e: NumberFormatException) {
                        null
                    }
        }
    }
}
