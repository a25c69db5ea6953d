/*
 * Listing status filters with fixed integer codes, read from and written as ints by
 * Lookup.CodeSerializer through the codeMap built from the constants.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollectionListingsStatusFilter(val value: Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5),
    OTHER(6),
    ;

    companion object

    // Maps the numeric wire codes to constants and (de)serializes them as ints.
    object Lookup {
        /**
         * Codes 0 to 6 map to ACTIVE through OTHER; any other int, such as 7, maps to nothing.
         */
        val codeMap: Map<Int, CollectionListingsStatusFilter> = values().associateBy { it.value }

        object CodeSerializer : KSerializer<CollectionListingsStatusFilter?> {
            override fun deserialize(decoder: Decoder): CollectionListingsStatusFilter? {
                return try {
                    // The decoded int is used as a map key, so a code of 5 gives SOLD.
                    val ordinal = decoder.decodeInt()
                    codeMap[ordinal]
                } catch (nf: NumberFormatException) {
                    // Reached only when decodeInt throws NumberFormatException; the result is then
                    // null, the same as for an unmapped code.
                    null
                }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            fun writeValue(encoder: Encoder, status: CollectionListingsStatusFilter?) {
                // Nothing is encoded when the filter is null.
                if (status != null) {
                    encoder.encodeInt(status.value)
                }
            }

            override fun serialize(encoder: Encoder, value: CollectionListingsStatusFilter?) {
                writeValue(encoder, value)
            }
        }
    }
}
