/*
 * Maps the two measurement units, inches and pixels, to the integer codes 0 and 1 for
 * serialization. Lookup keeps a code-to-unit map built from the entries. Its Serializer reads that
 * map when decoding and writes a unit's code when encoding.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DimensionUnit(val value: Int) {
    INCHES(0),
    PIXELS(1);

    object Lookup {
        val valuesByCode = entries.associateBy { it.value }

        object Serializer : KSerializer<DimensionUnit?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): DimensionUnit? {
                return try {
                    // Decoding 1 gives PIXELS; any integer other than 0 or 1 has no entry and
                    // gives null.
                    valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            private fun Encoder.writeValue(value: DimensionUnit?) {
                // A null unit writes nothing.
                value?.let { encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: DimensionUnit?) {
                encoder.writeValue(value)
            }
        }
    }

    companion object
}
