/*
 * Lists two board types, STANDARD as 0 and PUBLIC as 1, and maps them to and from those ints.
 * Mapping.Lookup keys entries by value for reading, and Mapping.Serializer decodes an int through
 * it and encodes an entry's value.
 */
package apiv3.gen.boards.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class BoardType(val value: Int) {
    STANDARD(0),
    PUBLIC(1);
    companion object {
        fun allValues(): Array<BoardType> = arrayOf(STANDARD, PUBLIC)
    }

    // Maps wire values to entries and (de)serializes them as ints
    object Mapping {
        val Lookup : Map<Int, BoardType> = BoardType.values().associateBy { it.value }

        object Serializer: KSerializer<BoardType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): BoardType? {
                // Any int other than 0 or 1 is absent from the lookup, so it decodes as null.
                return try { Mapping.Lookup[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
            }

            fun writeValue(encoder: Encoder, msg: BoardType?) {
                // For null, nothing is encoded.
                msg?.let { encoder.encodeInt(it.value) }
            }

            override fun serialize(encoder: Encoder, value: BoardType?) { return writeValue(encoder, value) }
        }
    }
}
