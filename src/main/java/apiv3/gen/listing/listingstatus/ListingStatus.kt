/*
 * Maps each listing state to a fixed integer code and converts between the two for
 * kotlinx.serialization. Lookup builds a code-to-constant map once from the enum values. Both
 * serializers write a status as its code and read a code back through that map; the nullable one
 * is used for optional fields.
 */
package apiv3.gen.listing.listingstatus

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Each code is unique, from 0 through 14. byCode relies on this, because associateBy keeps only
 * the last constant for a repeated code.
 */
enum class ListingStatus(val code: Int) {
    ACTIVE(0),
    APPLICATION_PENDING(1),
    CONTRACT_OUT(2),
    LEASES_OUT(3),
    EXCLUSIVE_EXPIRED(4),
    RENTED(5),
    BOARD_PACKAGE_OUT(6),
    BOARD_APPROVED(7),
    CONTRACT_SIGNED(8),
    CONTINGENCIES_DROPPED(9),
    SOLD(10),
    TEMPORARILY_OFF_MARKET(11),
    PERMANENTLY_OFF_MARKET(12),
    INCOMING(13),
    COMING_SOON(14),
    ;

    companion object

    internal object Lookup {

        /**
         * Example: code 10 gives SOLD, while 15 has no entry.
         */
        val byCode: Map<Int, ListingStatus> = ListingStatus.values().associateBy { it.code }

        // Writes nothing for a null status and reads an unparsable code as null.
        object NullableSerializer: KSerializer<ListingStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: ListingStatus?) {
                if (value != null)
                    encoder.encodeInt(value.code)
            }

            override fun deserialize(decoder: Decoder): ListingStatus? {
                return try {
                    // A code missing from byCode, such as 15, also yields null, because map
                    // indexing returns null instead of throwing.
                    Lookup.byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            }
        }

        object Serializer: KSerializer<ListingStatus> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, obj: ListingStatus) {
                encoder.encodeInt(obj.code)
            }

            override fun deserialize(decoder: Decoder): ListingStatus {
                // getValue throws NoSuchElementException for a code with no constant, so this
                // serializer suits only fields that must hold a known status.
                return Lookup.byCode.getValue(decoder.decodeInt())
            }
        }
    }

}
