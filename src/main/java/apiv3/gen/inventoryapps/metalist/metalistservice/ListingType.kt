/*
 * Defines the two listing kinds, sale and rental, each tied to a numeric code, plus a lookup that
 * maps codes back to constants. The nested serializer uses that lookup so model fields can carry
 * the type as an integer on the wire and read it back.
 */
package apiv3.gen.inventoryapps.metalist.metalistservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ListingType(public val value: Int) {

    SALE(0),
    RENTAL(1);

    public companion object

    public object ValueLookup {
        /**
         * Built once from every constant's code, so 0 gives SALE, 1 gives RENTAL and any other
         * code, such as 5, gives null.
         */
        val valuesByCode: Map<Int, ListingType> = values().associateBy { it.value }

        // Writes a listing type as its numeric code; codes that cannot be read decode to null.
        object Serializer : KSerializer<ListingType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ListingType? = try {
                valuesByCode[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: ListingType?) {
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
