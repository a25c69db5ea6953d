/*
 * Converts DealStatus constants to and from integer codes for kotlinx.serialization. Lookup builds
 * a map from code to constant once, and Serializer decodes through it. Encoding writes the
 * constant's value back as an integer.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealStatus(val value: Int) {
    /**
     * These codes are what is written and read, so changing one changes the meaning of stored
     * data.
     */
    OPEN(0),
    ARCHIVED(1),
    DELETED(2);

    object Lookup 
    {
        // Decoding 2 yields DELETED; codes outside 0 to 2 have no entry.
        val valuesByCode = values().associateBy(DealStatus::value)

        object Serializer : KSerializer<DealStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DealStatus? {
                return try {
                    // An unmatched code returns null, and so does a NumberFormatException from
                    // decodeInt.
                    Lookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DealStatus?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object ConstantHolder
}
