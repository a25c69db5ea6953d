/*
 * Lists the three axis placements available to an XY chart item, each tied to a fixed integer
 * code. It also converts between those codes and the constants for kotlinx.serialization.
 * ValueLookup indexes the constants by code once, and ValueSerializer decodes and encodes through
 * that index.
 */
package apiv3.gen.bi.dashboard.data.charts.xychart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The stored form is the number, not the name, so these codes must stay stable for saved data to
 * decode the same way.
 */
enum class XYAxialOrientation(val value: Int) {
    PRIMARY_Y(0),
    SECONDARY_Y(1),
    PRIMARY_Y_ROTATED(2);

    companion object

    object ValueLookup {
        /**
         * associateBy keeps the last constant for any repeated code, so each code should map to
         * exactly one constant.
         */
        val valuesByCode: Map<Int, XYAxialOrientation> = XYAxialOrientation.values().associateBy { it.value }

        // Encodes the orientation as its integer code; unknown codes decode to null
        object ValueSerializer : KSerializer<XYAxialOrientation?> {
            override fun deserialize(decoder: Decoder): XYAxialOrientation? {
                return try {
                    // Reads one integer and looks it up; for example, 1 gives SECONDARY_Y and 2
                    // gives PRIMARY_Y_ROTATED.
                    ValueLookup.valuesByCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            /**
             * With a null value the encoder receives no call at all.
             */
            fun encodeValue(encoder: Encoder, value: XYAxialOrientation?) {
                value?.let {
                    encoder.encodeInt(value.value)
                }
            }

            override fun serialize(encoder: Encoder, value: XYAxialOrientation?) {
                encodeValue(encoder, value)
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
}
