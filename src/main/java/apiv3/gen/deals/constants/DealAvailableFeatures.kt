/*
 * Converts DealAvailableFeatures constants to and from integer codes for kotlinx.serialization.
 * Lookup maps each code to its constant, and Serializer uses that map when reading. When writing,
 * Serializer emits the constant's value, so the integers listed on the constants are the
 * serialized form.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DealAvailableFeatures(val value: Int) {
    /**
     * Renumbering any of these codes changes what existing serialized data decodes to.
     */
    COLLECTIONS(0),
    DOCUMENTS(1),
    LISTINGS(2),
    OPEN_HOUSE(3),
    SAVED_SEARCHES(4),
    TOURSHEETS(5),
    CONTACTS(6),
    CMAS(7),
    TASKS(8),
    ACTIVITY(9),
    NOTES(10),
    INSIGHTS(11),
    FILE_STORAGE(12);

    object Lookup 
    {
        // Holds codes 0 through 12, so 12 decodes to FILE_STORAGE and 13 decodes to null.
        val valuesByCode = values().associateBy(DealAvailableFeatures::value)

        object Serializer : KSerializer<DealAvailableFeatures?> {
            // The INT kind matches the encodeInt and decodeInt calls below; the getter builds a
            // new descriptor on each access.
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DealAvailableFeatures? {
                return try {
                    Lookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DealAvailableFeatures?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object ConstantHolder
}
