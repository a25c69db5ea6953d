/*
 * Gives each sort direction a fixed integer code and serializes it as that integer through a
 * nullable serializer. Decoding reads an integer and resolves it through Lookup.byCode. An
 * unmatched code, or a NumberFormatException while reading, yields null instead of an error.
 */
package apiv3.gen.contactssms.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Available sort directions */
public enum class SortDirection(public val code: kotlin.Int) {
        ASC(0),
        DESC(1);
        public object Lookup {
        public val byCode: Map<kotlin.Int, SortDirection> = values().associateBy { it.code }
        public object Serializer : KSerializer<SortDirection?> {
                        override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
                override fun deserialize(decoder: Decoder): SortDirection? =
                    try {
                        decoder.decodeInt()
                        } catch (e: NumberFormatException) {
                        null
                    }?.let(Lookup.byCode::get)
                        override fun serialize(encoder: Encoder, value: SortDirection?) {
                        // A null value writes nothing at all, not even a null marker.
                        value?.let { encoder.encodeInt(it.code) }
                    }
                    }
            }
        public companion object
        }
