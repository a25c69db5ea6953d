/*
 * Lists the person fields a query can target, each with an integer code. They are paired with a
 * Lookup serializer that reads codes through byCode and writes each constant's value.
 */
package apiv3.gen.people.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PersonQueryField(
    val value: Int
) {
    FIRST_NAME(0),
    LAST_NAME(1),
    EMAIL(2),
    SALES_MANAGER(3),
    SAFE_URL_NAME(4),
    SALESFORCE_ID(5);

    object Lookup {
        /**
         * Maps codes 0 to 5 to their constants. Any other integer read by deserialize yields null
         * instead of an error.
         */
        val byCode = values().associateBy { it.value }

        // Encodes the enum as its integer value; unknown values decode to null
        object Serializer : KSerializer<PersonQueryField?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): PersonQueryField? {
                return try {
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: PersonQueryField?) {
                value?.also { encoder.encodeInt(it.value) }
            }
        }
    }

    companion object
}
