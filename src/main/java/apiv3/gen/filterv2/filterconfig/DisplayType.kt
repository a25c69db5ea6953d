/*
 * Maps the two display styles FOLD and LIST to fixed integer codes and converts between them.
 * Lookup builds a code-to-constant map once, and its Serializer decodes integers through that map
 * and encodes a constant's code.
 */
package apiv3.gen.filterv2.filterconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class DisplayType(public val code: Int) {
    FOLD(0),
    LIST(1);

    public object Lookup {
        /**
         * Keyed by each constant's code, so 0 gives FOLD and 1 gives LIST.
         */
        private val byValue: Map<Int, DisplayType> = values().associateBy(DisplayType::code)
        public fun getValueMap(): Map<Int, DisplayType> = byValue

        // Reads and writes the enum as its integer code; unknown codes decode to null.
        public object Serializer : KSerializer<DisplayType?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): DisplayType? {
                return try {
                    val code = decoder.decodeInt()
                    // A code with no constant, such as 5, gives null rather than an error.
                    getValueMap()[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DisplayType?) {
                writeValue(encoder, value)
            }

            private fun writeValue(
                encoder: Encoder,
                type: DisplayType?
            ) {
                // A null value triggers no encode call.
                type?.let { encoder.encodeInt(it.code) }
            }

        }
    }

    companion object

}
