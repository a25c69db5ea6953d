/*
 * Defines the person profile kinds, each tied to a fixed integer code. A nested Lookup holds a
 * Serializer that turns those codes into enum values and back, and decoding goes through the
 * byCode map.
 */
package apiv3.gen.people.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PersonProfileType(
    val value: Int
) {
    CUSTOMER(0),
    AGENT(1);

    object Lookup {
        /**
         * Built once from values(). A code missing from the map, such as 2, makes the map lookup
         * return null.
         */
        val byCode = values().associateBy { it.value }

        // Encodes the enum as its integer value; unknown values decode to null
        object Serializer : KSerializer<PersonProfileType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): PersonProfileType? {
                return try {
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PersonProfileType?) {
                // A null value writes nothing to the encoder.
                value?.also { encoder.encodeInt(it.value) }
            }
        }
    }

    companion object
}
