/*
 * Enum of filter reasons, each tied to a fixed integer code. It carries a code-to-constant lookup
 * and a nullable serializer that writes and reads the code rather than the constant's name.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class FILTER_REASON(val code: Int) {
    KEEP(0),
    UNAVAILABLE(1),
    ADDRESS(2),
    BEDROOMS(3),
    BATHROOMS(4),
    RENT(5),
    IMAGES(6),
    KEY_DETAILS(7),
    FEATURES(8),
    EXPIRED(9),
    NEIGHBORHOOD(10),
    RENT_TOO_LOW(11),
    NO_DATE_AVAILABLE(12),
    RENT_TOO_HIGH(13),
    PRICE(14),
    PRICE_TOO_LOW(15),
    FURNISHED(16),
    INTERNAL_ONLY(17),
    SOLD(18),
    SHORT_TERM_LEASE(19),
    NON_UC_BUILDING(20),
    RENTED(21);

    companion object

    // Help Lookup code value to fetch corresponding enum
    object CodeLookup {
        /**
         * Maps each code to its constant. A code with no constant gives null: for example, 22
         * yields null.
         */
        val byCode = FILTER_REASON.values().associateBy(FILTER_REASON::code)

        object CodeSerializer : KSerializer<FILTER_REASON?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): FILTER_REASON? {
                return try {
                    val l = decoder.decodeInt()
                    byCode[l]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: FILTER_REASON?) {
                // When the value is null, nothing is encoded.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
