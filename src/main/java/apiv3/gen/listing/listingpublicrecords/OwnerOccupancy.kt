/*
 * Represents owner occupancy categories as fixed integer codes and turns those codes back into
 * entries during kotlinx serialization. A lookup table built once in ValueMap handles decoding,
 * and each entry's own code handles encoding.
 */
package apiv3.gen.listing.listingpublicrecords

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class OwnerOccupancy(val code: Int) {
    UNKNOWN(0),
    OWNER_OCCUPIED(1),
    OWNER_ABSENT_IN_STATE(2),
    OWNER_ABSENT_OUT_OF_STATE(3);

    internal object ValueMap {
        val valuesByCode: Map<Int, OwnerOccupancy> =
            values().associateBy { it.code }

        // Writes entries as their integer code; unknown codes read back as null.
        object Serializer : KSerializer<OwnerOccupancy?> {
            /**
             * Describes the value to formats as a primitive INT, matching the encodeInt and
             * decodeInt calls below.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): OwnerOccupancy? {
                return try {
                    // Decoding 3 gives OWNER_ABSENT_OUT_OF_STATE; any code outside 0 to 3 gives
                    // null.
                    valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value:OwnerOccupancy?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
