/*
 * Defines three verification flags, each tied to an integer code, and a nullable serializer that
 * converts between that code and the flag. Decoding looks the code up in a map built from
 * values(), and encoding writes the flag's code directly.
 */
package apiv3.gen.contacts.api.shallowcontact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class VerificationFlag (val code: Int) {

    RELIABLE(0),
    UNAVAILABLE(1),
    NOT_SURE(2);

    companion object

    internal object FlagLookup {
        // Maps each numeric code to its flag
        val valueMap = values().associateBy(VerificationFlag::code)

        internal object FlagSerializer : KSerializer<VerificationFlag?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): VerificationFlag? {

                try {
                    decoder.decodeInt().let {
                        // A code with no flag, such as 5, is absent from valueMap and yields null,
                        // while 1 yields UNAVAILABLE.
                        return FlagLookup.valueMap[it]
                    }
                }
                catch (formatException: NumberFormatException) { }
                return null
            }

            override fun serialize(encoder: Encoder, value: VerificationFlag?) {
                // A null flag writes nothing to the encoder.
                value?.let { encoder.encodeInt(value.code) }
            }
        }
    }
}
