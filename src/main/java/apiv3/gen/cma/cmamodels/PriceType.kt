/*
 * Maps the integer price-type codes 0 to 3 to enum constants and back. Lookup builds a
 * code-to-constant map once, and its serializer decodes an integer through that map and encodes a
 * constant as its code.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PriceType(private val value: Int) {

    /**
     * 0 - Цена не указана
     */
    UNDEFINED(0),

    /**
     * 1 - Достоверная цена
     */
    EXACT(1),

    /**
     * 2 - Ценовой диапазон
     */
    RANGE(2),

    /**
     * 3 - Недоступна для произведения расчетов
     */
    EXCLUDED(3);

    fun getValue(): Int {
        return value
    }

    companion object

    object Lookup {
        /**
         * The codes are distinct, so each code from 0 to 3 resolves to exactly one constant.
         */
        val typesByValue: Map<Int, PriceType> = values().associateBy { it.value }

        object PriceTypeSerializer : KSerializer<PriceType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): PriceType? {
                return try {
                    val value = decoder.decodeInt()
                    // A code outside the map, such as 7, is not found and decodes to null.
                    typesByValue[value]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PriceType?) {
                // A null value makes no encode call at all.
                value?.let {
                    encoder.encodeInt(it.getValue())
                }
            }
        }
    }

}
