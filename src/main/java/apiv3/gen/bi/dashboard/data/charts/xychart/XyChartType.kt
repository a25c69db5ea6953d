/*
 * Gives each XY chart type a fixed integer code and converts types to and from plain integers.
 * CodeLookup builds a code-to-constant map, which its CodeSerializer uses to read an integer back
 * into a type.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class XyChartType(@JvmField val code: Int) {
    BAR(0),
    LINE(1),
    STACKED_BAR(2),
    COLUMN(3);


    companion object CompanionObj


    internal object CodeLookup {

        object CodeSerializer : KSerializer<XyChartType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            // This method gets called to deserialize the datatype.
            override fun deserialize(decoder: Decoder): XyChartType? {

                return try {
                    // A code that is not in the map gives null rather than an exception; for
                    // example, reading 7 yields null.
                    XyChartType.CodeLookup.codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            // This method gets called to serialize the datatype.
            override fun serialize(encoder: Encoder, value: XyChartType?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }

        /**
         * associateBy keeps the last constant for each key, so every code must stay unique or
         * lookups will return the wrong type.
         */
        val codeMap = XyChartType.values().associateBy { it.code }
    }
}
