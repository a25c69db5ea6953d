/*
 * Names eight rental states, each tied to a fixed integer code, and provides a lookup that
 * converts between codes and constants so a serializer can carry the status as a bare integer, as
 * RentalPolicy does for rentalStatus.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Values: APPLICATION_PENDING, LEASES_OUT, TEMPORARILY_OFF_MARKET, EXCLUSIVE_EXPIRED, RENTED, AVAILABLE, PERMANENTLY_OFF_MARKET, COMING_SOON
 */
enum class RentalStatus(
    val code: Int
    ) {
    APPLICATION_PENDING(0),
    LEASES_OUT(1),
    TEMPORARILY_OFF_MARKET(2),
    EXCLUSIVE_EXPIRED(3),
    RENTED(4),
    AVAILABLE(5),
    PERMANENTLY_OFF_MARKET(6),
    COMING_SOON(7),
    ;

    companion object

    object RentalStatusLookup {
        /**
         * Built once from values(), so code 4 maps to RENTED and an unlisted code such as 9 yields
         * null.
         */
        var byCode = RentalStatus.values().associateBy { it.code }

        internal object RentalStatusSerializer : KSerializer<RentalStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: RentalStatus?) {
                // A null status returns early, so nothing is encoded for it.
                encoder.encodeInt(value?.code ?: return)
            }

            override fun deserialize(decoder: Decoder): RentalStatus? {
                return try {
                    val code = decoder.decodeInt()
                    byCode[code]
                } catch (numExc: NumberFormatException) {
                    // A NumberFormatException while decoding also yields null instead of
                    // propagating.
                    null
                }
            }
        }
    }

}
