/*
 * Assigns each collateral filter kind a fixed integer code and converts between kinds and codes
 * for kotlinx serialization. Lookup.byCode is built once from all constants, keyed by code. The
 * Serializer encodes a kind as its int code and decodes an int by looking it up in that map.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollateralFilterType(val code: Int) {
    CHANNEL(0),
    CATEGORY(1),
    PRINT_TYPE(2),
    GEO(3),
    DIMENSIONS(4),
    ORIENTATION(5),
    SOCIAL_MEDIA_FORMAT(6),
    EMAIL_DESIGN(7),
    FOLD_TYPE(8),
    PRINT_PAGE_SIDE(9),
    HAS_LAYOUTS(10),
    MARKET(11),
    ;

    companion object

    object Lookup {
        /**
         * Codes must stay unique, because associateBy keeps only the last constant for a repeated
         * code.
         */
        val byCode: Map<Int, CollateralFilterType> = values().associateBy { it.code }

        object Serializer : KSerializer<CollateralFilterType?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CollateralFilterType? =
                try {
                    // Reading 11 gives MARKET, while reading 12 gives null.
                    Lookup.byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            override fun serialize(encoder: Encoder, value: CollateralFilterType?) =
                writeValue(encoder, value)

            fun writeValue(encoder: Encoder, value: CollateralFilterType?) {
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }

}
