/*
 * Maps the two kinds of collection person to integer codes used when they are serialized.
 * CodeSerializer decodes an int and resolves it through valueMap, so codes 0 and 1 give AGENT and
 * CLIENT and any other code gives null; encoding writes the entry's value field.
 */
package apiv3.gen.collections.common.collectionsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollectionPersonType(val value: Int) {

    AGENT(0),
    CLIENT(1)
    ;

    companion object

    object ValueLookup {

        /**
         * Keyed by value, not ordinal, so reordering the entries keeps their codes unchanged.
         */
        val valueMap = values().associateBy { it.value }


        // Encodes the type as its numeric value; unknown values decode to null
        object CodeSerializer : KSerializer<CollectionPersonType?> {

            override fun deserialize(decoder: Decoder): CollectionPersonType? {
                return try {
                    val code = decoder.decodeInt()
                    valueMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: CollectionPersonType?) {
                value?.let { encoder.encodeInt(it.value) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

        }

    }
}
