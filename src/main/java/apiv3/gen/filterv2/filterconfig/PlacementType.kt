/*
 * Defines two placement positions with integer codes 0 and 1, which CodeLookup.CodeSerializer
 * converts to and from their constants.
 */
package apiv3.gen.filterv2.filterconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PlacementType(val value: Int) {
    TOP(0),
    BOTTOM(1);

    companion object

    object CodeLookup {
        /**
         * Reverse index from code to constant; with only TOP(0) and BOTTOM(1), any other integer
         * misses.
         */
        val byCode: Map<Int, PlacementType?> = values().associateBy { it.value }
        object CodeSerializer: KSerializer<PlacementType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            /**
             * Starts from null, so both a code with no entry and a caught NumberFormatException
             * yield null rather than a placement.
             */
            override fun deserialize(decoder: Decoder): PlacementType? {
                var type: PlacementType? = null
                try {
                    val code = decoder.decodeInt()
                    type = byCode[code]
                } catch (e: NumberFormatException) {
                }
                return type
            }

            /**
             * For BOTTOM this emits 1; a null argument leaves the encoder untouched.
             */
            override fun serialize(encoder: Encoder, value: PlacementType?) {
                if(value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
