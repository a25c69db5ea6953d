/*
 * Gives each NotesEnrichOption a fixed integer and serializes it as that bare integer. A custom
 * KSerializer looks decoded numbers up in a map built from the constants, so the wire form depends
 * on the value numbers, not on constant names or declaration order.
 */
package apiv3.gen.foldernotesaggregator.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = NotesEnrichOption.EnrichOptionLookup.EnrichOptionSerializer::class)
enum class NotesEnrichOption constructor(val value: Int) {
    DEAL(0),
    CONTACT(1);

    companion object

    internal object EnrichOptionLookup {

        /**
         * Built once from values(); if two constants shared a value number, associateBy would keep
         * only the last one under that key.
         */
        val valueMap: Map<Int, NotesEnrichOption> = values().associateBy(NotesEnrichOption::value)

        object EnrichOptionSerializer : KSerializer<NotesEnrichOption?> {
            // An integer with no matching constant, such as 5, gives a missing map entry, so null
            // is returned instead of an error.
            override fun deserialize(decoder: Decoder): NotesEnrichOption? {
                val found: NotesEnrichOption? = try {
                    val l = decoder.decodeInt()
                    valueMap[l]

                } catch (ex: NumberFormatException) {
                    null
                }

                return found;
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            // A null value writes nothing to the encoder; CONTACT writes 1.
            override fun serialize(encoder: Encoder, value: NotesEnrichOption?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }
}
