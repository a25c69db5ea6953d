/*
 * Lists the sort orders a people search can request, each sorted field having an even ascending
 * code and the next odd code for descending, from 0 to 17. The nested serializer writes the chosen
 * order as its integer and reads it back through byCode. It yields null for codes it does not know
 * or when integer parsing fails.
 */
package apiv3.gen.peoplesearch.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class OrderBy(val code: Int) {
    /**
     * The codes are what gets serialized, so renumbering a constant changes how values already
     * written will decode.
     */
    DISPLAY_NAME_ASCENDING(0),
    DISPLAY_NAME_DESCENDING(1),
    OFFICE_LOCATION_ASCENDING(2),
    OFFICE_LOCATION_DESCENDING(3),
    COMPANY_ASCENDING(4),
    COMPANY_DESCENDING(5),
    FIRST_NAME_ASCENDING(6),
    FIRST_NAME_DESCENDING(7),
    LAST_NAME_ASCENDING(8),
    LAST_NAME_DESCENDING(9),
    CLOSED_DEALS_COUNT_ASCENDING(10),
    CLOSED_DEALS_COUNT_DESCENDING(11),
    SALES_MANAGER_AGENTS_COUNT_ASCENDING(12),
    SALES_MANAGER_AGENTS_COUNT_DESCENDING(13),
    SALES_MANAGER_LISTINGS_COUNT_ASCENDING(14),
    SALES_MANAGER_LISTINGS_COUNT_DESCENDING(15),
    LISTINGS_COUNT_ASCENDING(16),
    LISTINGS_COUNT_DESCENDING(17);


    companion object

    object CodeLookup {

        // Reads and writes the ordering as its numeric code.
        object Serializer : KSerializer<OrderBy?> {
            override fun deserialize(
                decoder: Decoder
            ): OrderBy? {
                try {
                    val code = decoder.decodeInt()
                    // For example, 11 decodes to CLOSED_DEALS_COUNT_DESCENDING and 18 decodes to
                    // null.
                    return byCode[code]
                } catch (nfe: NumberFormatException) {
                }
                return null
            }

            fun encodeValue(
                encoder: Encoder,
                value: OrderBy?
            ) {
                value?.let { encoder.encodeInt(it.code) }
            }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun serialize(
                encoder: Encoder,
                value: OrderBy?
            ) {
                encodeValue(encoder, value)
            }
        }

        /**
         * associateBy keeps the last constant for a repeated code, so the codes must stay unique
         * for lookups to be exact.
         */
        val byCode = OrderBy.values().associateBy(OrderBy::code)
    }
}
