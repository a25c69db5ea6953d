/*
 * Lists the panel layout styles, each tied to an integer code that is what gets serialized. Lookup
 * builds a code-to-constant map once, and CodeSerializer reads and writes through that map.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SingleXMultipleYChartItemStyle(val code: Int) {
    XY(0),
    SINGLE_STACKED_BAR(1),
    /**
     * Series 1 ? series 2 ? ...
     */
    MULTI_STACKED_BAR(2);

    companion object {
    }

    object Lookup {
        /**
         * associateBy keeps the last constant for a repeated code, so codes must stay unique; here
         * code 2 maps to MULTI_STACKED_BAR.
         */
        val byCode = values().associateBy { it.code }

        object CodeSerializer : KSerializer<SingleXMultipleYChartItemStyle?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder) =
                try {
                    // A code with no matching constant, such as 7, yields null from the map; a
                    // NumberFormatException also yields null.
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            override fun serialize(encoder: Encoder, value: SingleXMultipleYChartItemStyle?) {
                // A null style writes nothing to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
