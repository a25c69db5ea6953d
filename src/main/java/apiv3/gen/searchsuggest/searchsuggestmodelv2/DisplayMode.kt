/*
 * Maps the two integer codes 0 and 1 to display modes and back through a code-keyed lookup map and
 * an integer serializer.
 */
package apiv3.gen.searchsuggest.searchsuggestmodelv2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

 enum class DisplayMode(val value: Int) {
    CLASSIC(0),
    COMPACT(1);
    companion object

    object Lookup {
        /**
         * Keyed by code, so 1 decodes to COMPACT and 2 decodes to null.
         */
        internal val valueMap = values().associateBy(DisplayMode::value)

        /**
         * Serializes a mode as its integer value; unknown values decode to null.
         */
        object Serializer : KSerializer<DisplayMode?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DisplayMode? {
                return try {
                    val l = decoder.decodeInt()
                    valueMap[l]
                } catch (e : NumberFormatException) {
                    // Null is also returned when decodeInt throws NumberFormatException, so that
                    // exception does not propagate.
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DisplayMode?) {
                // COMPACT writes 1; for null no encoder call is made, so nothing is emitted.
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
