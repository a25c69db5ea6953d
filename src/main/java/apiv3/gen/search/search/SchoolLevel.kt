/*
 * Maps school levels to the integer codes 0 to 2 and serializes them as those integers. Any other
 * code decodes to null, and a null value writes nothing.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = SchoolLevel.ValueLookup.Serializer::class)
public enum class SchoolLevel(public val value: Int) {
    ELEMENTARY(0),
    MIDDLE(1),
    HIGH(2);

    public object ValueLookup {
        /**
         * Keys each level by its code, so valueMap[1] is MIDDLE and valueMap[3] is null.
         */
        public val valueMap = values().associateBy(SchoolLevel::value)

        public object Serializer : KSerializer<SchoolLevel?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
            override fun deserialize(decoder: Decoder): SchoolLevel? {
                var deserialized: SchoolLevel? = null
                try {
                    // A NumberFormatException from decodeInt is caught, which leaves the result
                    // null.
                    deserialized = valueMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                }
                return deserialized
            }

            public fun encodeValue(encoder: Encoder, value: SchoolLevel?) {
                // Emits the code, for example encodeInt(2) for HIGH, and makes no call for null.
                value?.let { encoder.encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: SchoolLevel?) {
                encodeValue(encoder, value)
            }
        }
    }

    public companion object
}
