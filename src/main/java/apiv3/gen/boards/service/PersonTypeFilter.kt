/*
 * Converts a person-type filter to and from its integer code. A custom serializer writes each
 * constant's value and reads codes back through valueMap, yielding null for a code it does not
 * know.
 */
package apiv3.gen.boards.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = PersonTypeFilter.Lookup.PersonTypeFilterSerializer::class)
public enum class PersonTypeFilter(val value: Int) {
    ALL(0),
    UNSHARED(1),
    SHARED_WITH_CLIENTS(2),
    SHARED_WITH_AGENTS(3)
    ;

    companion object

    object Lookup {
        /**
         * Built once from all constants; the codes 0 to 3 are distinct, so each code keys exactly
         * one entry, for example 2 maps to SHARED_WITH_CLIENTS.
         */
        val valueMap = values().associateBy(PersonTypeFilter::value)

        object PersonTypeFilterSerializer : KSerializer<PersonTypeFilter?> {

            // A new descriptor is built on every access.
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    "StringDescriptor",
                    PrimitiveKind.STRING
                )

            // Unknown numeric values decode to null
            override fun deserialize(decoder: Decoder): PersonTypeFilter? =
                try {
                    // A code with no constant, such as 7, makes the map lookup return null. Only
                    // NumberFormatException is caught here; other decoding errors propagate to the
                    // caller.
                    valueMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            override fun serialize(encoder: Encoder, value: PersonTypeFilter?): Unit =
                encodeValue(encoder, value)

            private fun encodeValue(encoder: Encoder, filter: PersonTypeFilter?) {
                // A null filter writes nothing, so serializing null emits no value.
                filter?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }
}
