/*
 * Ties each sale status to a fixed integer code and converts between the two for
 * kotlinx.serialization. CodeLookup builds a code-to-constant map once, and CodeSerializer writes
 * a status's code and reads a code back through that map, so the wire form is the number.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused", "PropertyName")
enum class SaleStatus(val code: Int) {

    OFFER_MADE(0),
    OFFER_ACCEPTED(1),
    CONTRACT_OUT(2),
    CONTRACT_SIGNED(3),
    BOARD_PACKAGE_OUT(4),
    BOARD_APPROVED(5),
    TEMPORARILY_OFF_MARKET(6),
    EXCLUSIVE_EXPIRED(7),
    SOLD(8),
    AVAILABLE(9),
    PERMANENTLY_OFF_MARKET(10),
    CONTINGENCIES_DROPPED(11),
    COMING_SOON(12);

    companion object

    object CodeLookup {
        /**
         * Keyed by code, so reading 8 gives SOLD; all thirteen codes are distinct, so no entry
         * overwrites another.
         */
        val codeMap: Map<Int, SaleStatus> = values().associateBy { it.code }

        object CodeSerializer : KSerializer<SaleStatus?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.STRING
                )

            override fun serialize(encoder: Encoder, value: SaleStatus?) {
                // Null is skipped, so nothing is written for it.
                value?.let { encoder.encodeInt(it.code) }
            }

            override fun deserialize(decoder: Decoder): SaleStatus? {
                return try {
                    // A code outside 0 to 12, such as 13, finds no entry and returns null; input
                    // that fails number parsing also returns null instead of throwing.
                    codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }
        }
    }
}
