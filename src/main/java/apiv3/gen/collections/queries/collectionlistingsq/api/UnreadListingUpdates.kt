package apiv3.gen.collections.queries.collectionlistingsq.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Each constant's value is what is serialized, so renumbering one changes how stored data decodes.
 */
enum class UnreadListingUpdates(val value: Int) {
    RECENTLY_RECOMMENDED(0),
    RECENTLY_FAVORITED(1),
    RECENT_COMMENTS(2);
    companion object {
        fun allValues(): Array<UnreadListingUpdates> {
            return arrayOf(RECENTLY_RECOMMENDED ,RECENTLY_FAVORITED ,RECENT_COMMENTS )
        }
    }

    object ValueLookup {
        /**
         * associateBy keeps the last entry for a repeated key, so each value must stay unique.
         */
        val byValue: Map<Int, UnreadListingUpdates> = values().associateBy { it.value }

        object Serializer : KSerializer<UnreadListingUpdates?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun serialize(encoder: Encoder, value: UnreadListingUpdates?) {
                encoder.writeValue(value)
            }
            override fun deserialize(decoder: Decoder): UnreadListingUpdates? {
                var ret: UnreadListingUpdates? = null
                try {
                    // An integer with no matching constant, say 5, yields null rather than an
                    // error.
                    ret = ValueLookup.byValue[decoder.decodeInt()]
                }
                catch(e: NumberFormatException) {
                }
                return ret
            }
            // Null values are not written
            fun Encoder.writeValue(value: UnreadListingUpdates?) {
                value?.let { encodeInt(it.value)}
            }
        }
    }
}
