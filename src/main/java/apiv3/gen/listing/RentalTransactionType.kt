/*
 * Names six rental transaction types with fixed integer codes, plus a code-to-constant lookup that
 * lets its serializer write and read the type as an integer, the form RentalPolicy uses for
 * rentalTransactionType.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Values: EXCLUSIVE, CO_BROKE, OPEN, LIMITED, FSBO, NEW_CONSTRUCTION
 */
enum class RentalTransactionType(
    val code: Int
    ) {
    EXCLUSIVE(0),
    CO_BROKE(1),
    OPEN(2),
    LIMITED(3),
    FSBO(4),
    NEW_CONSTRUCTION(5),
    ;

    companion object

    object RentalTransactionTypeLookup {
        /**
         * Maps each of the codes 0 through 5 to its constant, for example 1 to CO_BROKE; any other
         * decoded code finds no entry and deserializes as null.
         */
        var byCode = RentalTransactionType.values().associateBy { it.code }

        internal object RentalTransactionTypeSerializer : KSerializer<RentalTransactionType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: RentalTransactionType?) {
                // With a null value the elvis return skips encoding entirely.
                encoder.encodeInt(value?.code ?: return)
            }

            override fun deserialize(decoder: Decoder): RentalTransactionType? {
                return try {
                    val code = decoder.decodeInt()
                    byCode[code]
                } catch (numExc: NumberFormatException) {
                    null
                }
            }
        }
    }
}
