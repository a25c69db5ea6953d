/*
 * Maps listing review stages to fixed integer codes and converts them to and from those codes
 * during serialization. The enum gives each stage its code, and ValueLookup builds a code-to-stage
 * map from all entries. CodeSerializer reads an int, looks it up in that map, and writes a stage
 * back as its code.
 */
package apiv3.gen.collections.common.collectionsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollectionListingReviewStage(val value: Int) {

    REVIEW(0),
    TRASH(1),
    FAVORITE(2),
    NOT_INTERESTED(3)
    ;

    companion object

    object ValueLookup {

        /**
         * Built once from values(); if two entries shared a code the map would keep the last one,
         * but here each code is distinct, e.g. 2 maps to FAVORITE.
         */
        val valueMap = values().associateBy { it.value }


        // Encodes the stage as its numeric value; unknown values decode to null
        object CodeSerializer : KSerializer<CollectionListingReviewStage?> {

            override fun deserialize(decoder: Decoder): CollectionListingReviewStage? {
                return try {
                    val code = decoder.decodeInt()
                    valueMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: CollectionListingReviewStage?) {
                value?.let { encoder.encodeInt(it.value) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

        }

    }
}
