/*
 * Maps media categories to fixed integer codes and converts them to and from those codes for
 * kotlinx serialization. The annotation sends every encode and decode of the enum through
 * ValueLookup's serializer, which writes each constant's code and decodes integers by looking them
 * up in byCode.
 */
package apiv3.gen.translationcommon.media

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = MediaCategory.ValueLookup.MediaCategorySerializer::class )
enum class MediaCategory(val code: Int) {
    /**
     * The codes are the serialized form, so reordering or renumbering constants changes what
     * stored integers decode to.
     */
    PHOTO(0),
    FLOORPLAN(1),
    LINKED_VIDEO(2),
    THREE_DIMENSIONAL_TOUR(3);

    companion object {
    }

    object ValueLookup {

        /**
         * Built once from every constant and keyed by code, so 3 looks up THREE_DIMENSIONAL_TOUR.
         */
        val byCode: Map<Int, MediaCategory> = MediaCategory.values().associateBy(MediaCategory::code)

        // Encodes the enum as its integer code; unknown codes decode to null
        object MediaCategorySerializer: KSerializer<MediaCategory?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
            override fun deserialize(decoder: Decoder): MediaCategory? {
                return try {
                    val l = decoder.decodeInt()
                    // An integer with no matching constant, such as 9, returns null instead of
                    // failing.
                    byCode[l]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: MediaCategory?) {
                return encodeValue(encoder, value)
            }

            fun encodeValue(encoder: Encoder, value: MediaCategory?) {
                // Writes the code, so FLOORPLAN is written as 1.
                value?.let { v ->
                    encoder.encodeInt(v.code)
                }
            }
        }
    }

}
