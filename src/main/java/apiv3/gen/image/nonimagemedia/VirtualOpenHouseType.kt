/*
 * Lists the kinds of virtual open house, each tied to a fixed integer code. The nested serializer
 * writes that code and reads it back through a table built once from values(), so codes and
 * constants map both ways.
 */
package apiv3.gen.image.nonimagemedia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class VirtualOpenHouseType(val value: Int) {
    HANGOUTS(0),
    ZOOM(1),
    OTHERS(2)
    ;
    companion object
    // Maps the wire integer back to its constant; unknown values decode to null.
    object Lookup {
        val byValue: MutableMap<Int, VirtualOpenHouseType> = mutableMapOf()
        /**
         * Runs on first use of Lookup and fills one entry per constant, e.g. 0→HANGOUTS, 1→ZOOM,
         * 2→OTHERS; codes must stay distinct or a later constant overwrites an earlier one.
         */
        init { for (type in VirtualOpenHouseType.values()) { this.byValue[type.value] = type } }
    
        object Serializer : KSerializer<VirtualOpenHouseType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
    
            /**
             * Decoding 1 gives ZOOM and decoding 7 gives null; only a NumberFormatException from
             * decodeInt is turned into null, other errors propagate.
             */
            override fun deserialize(decoder: Decoder): VirtualOpenHouseType? = try { byValue[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
    
            /**
             * A null value makes no encoder call at all, while ZOOM is written as the integer 1.
             */
            override fun serialize(encoder: Encoder, value: VirtualOpenHouseType?) { value?.also { encoder.encodeInt(value.value) } }
        }
    }
}
