/*
 * Pairs four constants with integer codes 0 to 3 and serializes them as those codes. codeMap is
 * built once from values() and is the reverse lookup that Serializer uses when reading.
 */
package apiv3.gen.search.search

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class UnknownValueField(val code: Int) {
    OWNER_TYPE(0),
    SALES_TRANSACTION_TYPE(1),
    HAS_FIREPLACE(2),
    SENIOR_COMMUNITY_YN(3),
    ;

    object Lookup {
        internal val codeMap = UnknownValueField.values().associate { it.code to it }

        object Serializer : KSerializer<UnknownValueField?> {
            override fun serialize(encoder: Encoder, value: UnknownValueField?) {
                // Null is skipped, and only non-null values emit their code; for example,
                // HAS_FIREPLACE writes 2.
                value?.run { encoder.encodeInt(code) }
            }

            override fun deserialize(decoder: Decoder): UnknownValueField? =
                try { codeMap[decoder.decodeInt()]
                } catch (nan: NumberFormatException) { null }
            /**
             * The getter builds a fresh descriptor on each access.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }

    companion object
}
