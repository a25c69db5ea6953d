/*
 * Encodes transit types as integer codes for properties that opt in with @Serializable(with =
 * TransitType.Lookup.Serializer::class), as TransitLineQuery does for its type. Serializer writes
 * the code and reads it back through codeMap.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class TransitType(val code: Int) {
    FERRY(0),
    METRO_RAIL(1),
    COMMUTER_RAIL(2),
    COMMUTER_BUS(3),
    ;

    object Lookup {
        internal val codeMap = TransitType.values().associate { it.code to it }

        object Serializer : KSerializer<TransitType?> {
            override fun serialize(encoder: Encoder, value: TransitType?) {
                value?.run { encoder.encodeInt(code) }
            }

            /**
             * An int missing from codeMap, such as 7, decodes to null rather than failing; a
             * NumberFormatException from the decoder also yields null.
             */
            override fun deserialize(decoder: Decoder): TransitType? =
                try { codeMap[decoder.decodeInt()]
                } catch (nan: NumberFormatException) { null }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }

    companion object
}
