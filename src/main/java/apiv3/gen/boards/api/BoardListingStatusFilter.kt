/*
 * Lists listing status filters, each with a fixed int wire value, and converts between entries and
 * those ints. Mapping.Lookup indexes entries by value, and Mapping.Serializer reads an int through
 * that lookup and writes an entry's int, so both directions depend on the values staying distinct.
 */
package apiv3.gen.boards.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class BoardListingStatusFilter(val value: Int) {
    ACTIVE(0),
    COMING_SOON(1),
    PENDING(2),
    OFF_MARKET(3),
    EXPIRED(4),
    SOLD(5),
    OTHER(6);
    companion object {
        fun allValues(): Array<BoardListingStatusFilter> = arrayOf(ACTIVE, COMING_SOON, PENDING, OFF_MARKET, EXPIRED, SOLD, OTHER)
    }

    // Maps wire values to entries and (de)serializes them as ints
    object Mapping {
        val Lookup : Map<Int, BoardListingStatusFilter> = BoardListingStatusFilter.values().associateBy { it.value }

        object Serializer: KSerializer<BoardListingStatusFilter?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): BoardListingStatusFilter? {
                // An int with no entry, such as 7, gives null from the lookup, and a
                // NumberFormatException from the decoder also gives null.
                return try { Mapping.Lookup[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
            }

            fun writeValue(encoder: Encoder, msg: BoardListingStatusFilter?) {
                // A null entry writes nothing to the encoder.
                msg?.let { encoder.encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: BoardListingStatusFilter?) { return writeValue(encoder, value) }
        }
    }
}
