/*
 * Defines two action kinds with integer codes and a serializer that reads and writes those codes
 * in place of constant names. Decoding looks a code up in a map built once from the enum values.
 */
package apiv3.gen.authz.policies.policiesapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ActionType(val value: Int) {
    OBJECT(0),
    DOMAIN(1);

    object CodeLookup {
        /**
         * The map is keyed by code: 0 gives OBJECT and 1 gives DOMAIN, while an unlisted code such
         * as 2 finds nothing and decodes to null.
         */
        val BY_CODE = values().associateBy { it.value }

        // Encodes the type as its numeric code; unknown codes decode to null
        object Serializer : KSerializer<ActionType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ActionType? {
                var type: ActionType? = null
                try {
                    // A NumberFormatException from decodeInt is caught and leaves the result null;
                    // any other exception is not caught here.
                    var l = decoder.decodeInt()
                    type = BY_CODE[l]
                } catch(nfe: NumberFormatException) {

                }
                return type
            }

            override fun serialize(encoder: Encoder, obj: ActionType?) {
                if (obj != null) {
                    encoder.encodeInt(obj.value)

                }
            }
        }
    }

    companion object
}
