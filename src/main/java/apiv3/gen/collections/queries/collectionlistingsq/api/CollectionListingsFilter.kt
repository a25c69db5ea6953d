/*
 * Defines the filters a collection listings query can apply, each with an integer code, plus a
 * serializer that writes a filter as that code and reads it back by looking the code up in a map
 * built once from all values. Both query classes use FilterSerializer for their listingsFilter
 * field.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollectionListingsFilter(val code : Int) {
    RECOMMEDED(0),
    FAVORITED(1),
    NOT_INTERESTED(2),
    TRASHED(3),
    ALL_SHARED(4),
    PENDING_CLIENT_ACTION(5),
    HAS_COMMENTS(6),
    SHOWING_REQUESTED(7);

    companion object {}

    object FilterLookup {
        /**
         * The codes shown are unique, so associateBy yields exactly one entry per filter.
         */
        val filtersByCode : Map<Int, CollectionListingsFilter> = CollectionListingsFilter.values().associateBy(CollectionListingsFilter::code)

        // Writes and reads a filter as its numeric code.
        object FilterSerializer: KSerializer<CollectionListingsFilter?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CollectionListingsFilter? {
               var filter : CollectionListingsFilter? = null
                try {
                    // A code with no matching filter, such as 9, makes the map lookup return null
                    // instead of failing.
                    filter = filtersByCode.get(decoder.decodeInt())
                } catch (nfe: NumberFormatException) {
                }

                return filter
            }

            override fun serialize(encoder: Encoder, value: CollectionListingsFilter?) {
                // A null filter writes nothing to the encoder.
                value?.let {
                    encoder.encodeInt(it.code)
                }
            }

        }
    }
}
