/*
 * Serializes NotesSort choices the same way as the enrich options. Each constant carries an
 * integer: decoding 1 yields CREATED_AT through valueMap, and encoding writes only the integer.
 */
package apiv3.gen.foldernotesaggregator.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = NotesSort.SortLookup.SortSerializer::class)
enum class NotesSort constructor(val value: Int) {
    UPDATED_AT(0),
    CREATED_AT(1);

    companion object

    internal object SortLookup {
        /**
         * Keyed by value, so renaming or reordering constants leaves the wire numbers unchanged.
         */
        val valueMap: Map<Int, NotesSort> = values().associateBy(NotesSort::value)

        object SortSerializer : KSerializer<NotesSort?> {
            // Decodes an int and looks it up, so unknown numbers such as 2 come back as null.
            override fun deserialize(decoder: Decoder): NotesSort? {
                val found: NotesSort? = try {
                    val l = decoder.decodeInt()
                    valueMap[l]
                } catch (ex: NumberFormatException) {
                    null
                }
                return found
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            // Null values emit nothing; non-null values write their number, so UPDATED_AT writes
            // 0.
            override fun serialize(encoder: Encoder, value: NotesSort?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }
}
