/*
 * Gives each collateral type a fixed integer code and translates between types and codes for
 * kotlinx serialization. Lookup.byCode maps codes to constants, and the Serializer writes a type's
 * code as an int and reads it back through that map.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollateralType(val code: Int) {
    // code: 0: CollateralType.TEMPLATE 1: CollateralType.DOCUMENT 2: CollateralType.LEGACY_CANVAS;
    TEMPLATE(0),
    DOCUMENT(1),
    LEGACY_CANVAS(2),
    ;

    companion object

    object Lookup {
        val byCode: Map<Int, CollateralType> = values().associateBy { it.code }

        object Serializer : KSerializer<CollateralType?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CollateralType? =
                try {
                    // Reading 2 gives LEGACY_CANVAS, while an unmapped code such as 3 gives null.
                    Lookup.byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            override fun serialize(encoder: Encoder, value: CollateralType?) =
                writeValue(encoder, value)

            fun writeValue(encoder: Encoder, value: CollateralType?) {
                // A null type is skipped, so nothing is written.
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }

}
