/*
 * Maps each capability to a fixed integer code and converts between the two for kotlinx
 * serialization. The lookup table built from the enum entries feeds the serializer, which turns a
 * decoded code back into its capability.
 */
package apiv3.gen.permissions.permissionsladon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class Capability(val code: Int) {
    CREATE(0),
    READ(1),
    UPDATE(2),
    DELETE(3),
    SHARE(4),
    NOOP_LINK(5);

    companion object

    object CapabilityLookup {

        /**
         * Built once from every enum entry and keyed by code, so a code of 3 yields DELETE; the
         * codes are distinct, so no entry overwrites another.
         */
        val byCode: Map<Int, Capability> = values().associateBy { it.code }

        // Writes a capability as its integer code; codes that are not known read back as null.
        object CapabilitySerializer : KSerializer<Capability?> {
            override val descriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            override fun deserialize(decoder: Decoder): Capability? {
                return try {
                    val code = decoder.decodeInt()
                    byCode[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, enum: Capability?) {
                // A null capability writes nothing; a non-null one writes only its code, such as 4
                // for SHARE.
                enum?.let { encoder.encodeInt(it.code) }
            }
        }

    }

}
