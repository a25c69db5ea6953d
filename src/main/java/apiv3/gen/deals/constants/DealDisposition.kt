/*
 * Gives each deal disposition a distinct integer code from 0 to 3 and converts dispositions to and
 * from those codes, with ValueMap.byValue mapping each code back to its constant.
 */
package apiv3.gen.deals.constants

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The disposition of the deal.
 */
enum class DealDisposition(val value: Int) {
    /**
     * The deal was won.
     */
    WON(0),

    /**
     * The deal was lost.
     */
    LOST(1),

    /**
     * The deal was abandoned.
     */
    ABANDONED(2),

    /**
     * The deal is still open.
     */
    OPEN(3);

    object ValueMap {
        object Serializer : KSerializer<DealDisposition?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * A code with no matching constant gives null from the map lookup (for example, 7
             * gives null), and a NumberFormatException from decoding also yields null.
             */
            override fun deserialize(decoder: Decoder) = try {
                byValue[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: DealDisposition?) {
                // A null disposition returns before any encode call, so nothing is written.
                value ?: return
                encoder.encodeInt(value.value)
            }
        }

        /**
         * Each code is distinct, so no entry overwrites another and each of the four codes maps
         * back to its own constant.
         */
        val byValue = values().associateBy { it.value }
    }

    companion object
}
