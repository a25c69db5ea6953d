/*
 * Integer-coded enum with its own nullable serializer: byValue maps wire integers to constants,
 * deserialize reads an Int and looks it up, serialize writes the constant's value.
 */
package apiv3.gen.bi.dashboard.data.charts.mapchart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MapPlotStyle(val value: Int) {
    /**
     * With no constants declared, byValue is empty and every integer decodes to null.
     */
    ;

    object Lookup {
        /** Constants keyed by their wire value; values must stay unique. */
        val byValue: Map<Int, MapPlotStyle> = values().associateBy(MapPlotStyle::value)

        /** Serializes a constant as its integer value; an unknown value decodes to null. */
        object Serializer : KSerializer<MapPlotStyle?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): MapPlotStyle? {
                return try {
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    // Only a NumberFormatException from decodeInt is turned into null; any other
                    // decoder error still propagates.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: MapPlotStyle?) {
                // A null value makes no encoder call.
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
