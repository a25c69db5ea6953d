/*
 * Lists the dashboard data types, each tied to a fixed integer code, and converts between codes
 * and constants. Lookup builds a code-to-constant map once, and its Serializer reads and writes
 * constants as integers.
 */
package apiv3.gen.bi.dashboard.data.values

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DataType(val value: Int) {
    DATE(0),

    DATE_RANGE(1),

    VARCHAR(2),

    DECIMAL(3),

    LONG(4),

    INTEGER(5),

    BOOLEAN(6),

    USER_ID(7),

    SCALAR(8);

    companion object

    internal object Lookup {
        /**
         * Maps each integer code to its constant; for example, 4 gives LONG, and any code outside
         * 0 to 8 gives null.
         */
        val byValue = values().associateBy(DataType::value)

        // Encodes the constant as its numeric value; unknown numbers decode to null
        object Serializer : KSerializer<DataType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder) =
                try {
                    // The integer is looked up in byValue, and a NumberFormatException raised
                    // while decoding yields null instead of an error.
                    byValue[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            fun writeValue(encoder: Encoder, value: DataType?) {
                // A null value writes nothing to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }

            override fun serialize(encoder: Encoder, value: DataType?) = writeValue(encoder, value)
        }
    }
}
