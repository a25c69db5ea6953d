/*
 * Lists deal kinds, each bound to a fixed integer code, and converts them to and from those codes.
 * ValueLookup builds a map from code to constant once, and ValueSerializer reads an integer and
 * looks it up in that map, so an unknown code gives null.
 */
package apiv3.gen.deals.dealsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * value is the integer code written and read by ValueSerializer; for example, getValue on
 * LEASE_RENTAL returns 3.
 */
enum class DealType(private val value: Int) {
    SELL(0), BUY(1), LEASE_LISTING(2), LEASE_RENTAL(3), OTHER(4), REFERRED_OUT(5);

    fun getValue () = value

    companion object {

        fun allValues(): Array<DealType> {
            return arrayOf(SELL, BUY, LEASE_LISTING, LEASE_RENTAL, OTHER, REFERRED_OUT)
        }
    }

    object ValueLookup {
        /**
         * Keyed by each constant's code, so 5 maps to REFERRED_OUT.
         */
        val valueMap: Map<Int, DealType> = DealType.values().associateBy { it.value }

        object ValueSerializer : KSerializer<DealType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): DealType? {
                return try {
                    valueMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            /**
             * A null value writes nothing to the encoder.
             */
            fun encodeValue(encoder: Encoder, value: DealType?) {
                value?.value?.also { encoder.encodeInt(it) }
            }

            override fun serialize(encoder: Encoder, value: DealType?) = encodeValue(encoder, value)
        }
    }
}
