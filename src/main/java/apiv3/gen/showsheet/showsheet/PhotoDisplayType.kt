/*
 * Defines three photo display types, each tied to a fixed integer code, and a serializer that
 * converts between codes and constants through a lookup map built once from values().
 */
package apiv3.gen.showsheet.showsheet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PhotoDisplayType(val code: Int) {

    GRID(0),
    SEPARATE(1),
    FLOORPLAN(2);

    companion object {}

    object ValueLookup {

        /**
         * Keys every constant by its code, so 2 maps to FLOORPLAN; codes must stay unique, or a
         * later constant replaces an earlier one.
         */
        val codeMap = PhotoDisplayType.values().associateBy(PhotoDisplayType::code)

        // Encodes the enum as its integer code; unknown codes decode to null
        object CodeSerializer : KSerializer<PhotoDisplayType?> {
            override val descriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): PhotoDisplayType? {
                return try {
                    // A code with no matching constant, such as 5, misses the map and yields null
                    // instead of throwing.
                    codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PhotoDisplayType?) {
                // A null value writes nothing at all.
                value?.let { encoder.encodeInt(it.code) }
            }
        }
    }
}
