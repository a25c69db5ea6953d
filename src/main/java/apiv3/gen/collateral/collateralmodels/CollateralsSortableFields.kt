/*
 * Maps each sortable collateral field to a fixed integer code and converts between the two during
 * serialization. Lookup builds a code-to-entry map once from the entries. Its Serializer decodes
 * an integer and looks that code up in the map, and encodes an entry as its code.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollateralsSortableFields(val value: Int) {
    ID(0),
    TITLE(1),
    CREATED_AT(2),
    CREATED_BY(3),
    UPDATED_AT(4),
    UPDATED_BY(5),
    COLLATERAL_TYPE(6),
    PUBLISHED_AT(7),
    POSITION(8),
    RELEVANCE(9),
    POPULARITY(10);

    object Lookup {
        /**
         * Keys are the codes, so decoding 7 returns PUBLISHED_AT, and 11, which no entry has,
         * returns null.
         */
        val valuesByCode = entries.associateBy { it.value }

        object Serializer : KSerializer<CollateralsSortableFields?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CollateralsSortableFields? {
                return try {
                    // A NumberFormatException raised while decoding becomes null rather than
                    // propagating.
                    valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            private fun Encoder.writeValue(value: CollateralsSortableFields?) {
                // A null value writes nothing to the encoder.
                value?.let { encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: CollateralsSortableFields?) {
                encoder.writeValue(value)
            }
        }
    }

    companion object
}
