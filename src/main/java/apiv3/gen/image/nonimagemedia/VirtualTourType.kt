/*
 * Lists the kinds of virtual tour, each carrying a fixed integer code. The nested serializer
 * encodes a constant as that code and decodes through a map filled from values() on first access,
 * so codes and constants map both ways.
 */
package apiv3.gen.image.nonimagemedia

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class VirtualTourType(val value: Int) {
    INTERACTIVE(0),
    PLAYABLE(1),
    EMBEDDED(2),
    OTHERS(3)
    ;
    companion object
    // Maps the wire integer back to its constant; unknown values decode to null.
    object Lookup {
        val byValue: MutableMap<Int, VirtualTourType> = mutableMapOf()
        /**
         * Builds 0→INTERACTIVE, 1→PLAYABLE, 2→EMBEDDED, 3→OTHERS; a repeated code would keep only
         * the last constant holding it.
         */
        init { for (type in VirtualTourType.values()) { this.byValue[type.value] = type } }
    
        object Serializer : KSerializer<VirtualTourType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
    
            /**
             * Reading 2 yields EMBEDDED while 9 yields null; a NumberFormatException from
             * decodeInt also yields null.
             */
            override fun deserialize(decoder: Decoder): VirtualTourType? = try { byValue[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
    
            /**
             * Null writes nothing, EMBEDDED writes 2.
             */
            override fun serialize(encoder: Encoder, value: VirtualTourType?) { value?.also { encoder.encodeInt(value.value) } }
        }
    }
}
