/*
 * Assigns each filterable timestamp field a fixed integer code from 0 to 2 and turns codes back
 * into entries when decoding. Lookup builds the code map from the entries once. Its Serializer
 * decodes an integer and reads the map, and it encodes an entry as its code.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollateralsTimeRangeFilterableFields(val value: Int) {
    CREATED_AT(0),
    UPDATED_AT(1),
    DELETED_AT(2);

    object Lookup {
        /**
         * Decoding 2 yields DELETED_AT; a code such as 3 finds no key and yields null.
         */
        val valuesByCode = entries.associateBy { it.value }

        object Serializer : KSerializer<CollateralsTimeRangeFilterableFields?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CollateralsTimeRangeFilterableFields? {
                return try {
                    // A NumberFormatException from the decoder ends as null instead of failing.
                    valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            private fun Encoder.writeValue(value: CollateralsTimeRangeFilterableFields?) {
                // A null value writes nothing.
                value?.let { encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: CollateralsTimeRangeFilterableFields?) {
                encoder.writeValue(value)
            }
        }
    }

    companion object
}
