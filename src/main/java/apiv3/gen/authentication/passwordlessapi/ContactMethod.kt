/*
 * Maps contact methods to integer codes and serializes them as bare integers: serializing writes a
 * constant's code, and deserializing looks the decoded integer up in a code-keyed map.
 */
package apiv3.gen.authentication.passwordlessapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ContactMethod(val value: Int) {
    NONE(0),
    SMS(1),
    EMAIL(2);

    object ContactMethodLookup {
        /**
         * Built once from every enum constant; codes must stay unique, because associateBy keeps
         * only the last constant for a repeated code.
         */
        val valuesByCode: Map<Int, ContactMethod> =
            enumValues<ContactMethod>().associateBy { contactMethod -> contactMethod.value }

        object ContactMethodSerializer: KSerializer<ContactMethod?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ContactMethod? {
                return try {
                    // An integer with no matching constant, such as 3, yields null rather than an
                    // error.
                    ContactMethodLookup.valuesByCode[decoder.decodeInt()]
                } catch (e :NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ContactMethod?) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }
        }
    }

    companion object
}
