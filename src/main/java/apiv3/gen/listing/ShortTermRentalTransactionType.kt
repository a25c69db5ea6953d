/*
 * Lists how a short-term rental is offered, from exclusive to limited, each with an integer code
 * used in serialized data in place of the constant name. CodeLookup builds a code-to-constant map
 * once, and its Serializer decodes integers through it and encodes via getCode, so codes must stay
 * unique and unchanged for stored data to keep its meaning.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ShortTermRentalTransactionType(private val code: Int) {
    EXCLUSIVE(0),
    CO_BROKE(1),
    OPEN(2),
    LIMITED(3);

    fun getCode() = code

    companion object

    object CodeLookup{
        /**
         * For example, 2 yields OPEN, while 4 has no entry in the map.
         */
        private val byCode: Map<Int, ShortTermRentalTransactionType> = values().associateBy(ShortTermRentalTransactionType::getCode)
        fun getByCode() = byCode

        // Encodes the transaction type as its integer code; unknown codes decode to null
        object Serializer : KSerializer<ShortTermRentalTransactionType?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ShortTermRentalTransactionType? =
                try {
                    decoder
                        .decodeInt()
                        .let { getByCode()[it] }
                } catch (e: NumberFormatException) {
                    null
                }


            override fun serialize(encoder: Encoder, value: ShortTermRentalTransactionType?) {
                value?.let { encoder.encodeInt(it.getCode()) }
            }
        }
    }

}
