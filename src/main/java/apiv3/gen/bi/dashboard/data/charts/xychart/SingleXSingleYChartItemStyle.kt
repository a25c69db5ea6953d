/*
 * Lists the four drawing styles a single-X single-Y chart item can use, each tied to a fixed
 * integer code. It also converts between those codes and the constants for kotlinx.serialization.
 * ValueLookup builds a code-to-constant map once, and ValueSerializer reads and writes through it.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The number in parentheses is what gets stored, so renumbering a constant changes how saved items
 * decode.
 */
enum class SingleXSingleYChartItemStyle(val value: Int) {
    BAR(0),
    LINE(1),
    SPLINE(2),
    SCATTER(3);

    companion object

    object ValueLookup {
        /**
         * Built with associateBy, so if two constants ever shared a code, the later one in
         * declaration order would win.
         */
        val valuesByCode: Map<Int, SingleXSingleYChartItemStyle> = SingleXSingleYChartItemStyle.values().associateBy { it.value }

        // Encodes the style as its integer code; unknown codes decode to null
        object ValueSerializer : KSerializer<SingleXSingleYChartItemStyle?> {
            override fun deserialize(decoder: Decoder): SingleXSingleYChartItemStyle? {
                return try {
                    // Reads one integer and maps it through valuesByCode; for example, 3 gives
                    // SCATTER.
                    ValueLookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            /**
             * For a null style nothing at all is written, not an explicit null value.
             */
            fun encodeValue(encoder: Encoder, value: SingleXSingleYChartItemStyle?) {
                value?.let {
                    encoder.encodeInt(value.value)
                }
            }

            override fun serialize(encoder: Encoder, value: SingleXSingleYChartItemStyle?) {
                encodeValue(encoder, value)
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
}
