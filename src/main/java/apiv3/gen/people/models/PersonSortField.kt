/*
 * Lists the fields people can be sorted by, each with an integer code. A Lookup serializer maps
 * those codes to constants through byCode when reading and writes value when writing.
 */
package apiv3.gen.people.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PersonSortField(
    val value: Int
) {
    EMAIL(0),
    FIRST_NAME(1),
    LAST_NAME(2),
    CREATED_AT(3),
    UPDATED_AT(4);

    object Lookup {
        /**
         * Holds codes 0 through 4, so 3 decodes to CREATED_AT and 7 decodes to null.
         */
        val byCode = values().associateBy { it.value }

        // Encodes the enum as its integer value; unknown values decode to null
        object Serializer : KSerializer<PersonSortField?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): PersonSortField? {
                return try {
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PersonSortField?) {
                // Nothing is encoded for a null value, so no code is written for it.
                value?.also { encoder.encodeInt(it.value) }
            }
        }
    }

    companion object
}
