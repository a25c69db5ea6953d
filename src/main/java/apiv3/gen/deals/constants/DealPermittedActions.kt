/*
 * Converts DealPermittedActions constants to and from integer codes for kotlinx.serialization.
 * Lookup holds a code-to-constant map that Serializer reads from when decoding. Serializer writes
 * a non-null constant as its value.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealPermittedActions(val value: Int) {
    EDIT(0),
    DELETE(1);

    object Lookup 
    {
        // Only two entries exist, 0 for EDIT and 1 for DELETE.
        val valuesByCode = values().associateBy(DealPermittedActions::value)

        object Serializer : KSerializer<DealPermittedActions?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DealPermittedActions? {
                return try {
                    // Any other integer, such as 2, has no entry and decodes to null; a
                    // NumberFormatException also gives null.
                    Lookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DealPermittedActions?) {
                // A null value skips the encodeInt call entirely.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object ConstantHolder
}
