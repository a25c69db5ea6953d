/*
 * Ties each insurance requirement level to an integer code and serializes it by that code.
 * Decoding reads an Int and looks it up in a code-to-entry map, while encoding writes the entry's
 * code.
 */
package apiv3.gen.climaterisk.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class InsuranceRequirement(
    val code: Int
) {
    REQUIRED(0),
    RECOMMENDED(1);

    companion object

    object CodeLookup {
        /**
         * Built once from the enum entries, so 0 maps to REQUIRED and 1 to RECOMMENDED;
         * associateBy keeps only the last entry for a repeated code.
         */
        val byCode: Map<Int, InsuranceRequirement> = values().associateBy { it.code }

        // Reads and writes the requirement as its integer code; unknown codes decode to null.
        object Serializer : KSerializer<InsuranceRequirement?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): InsuranceRequirement? {
                var requirement: InsuranceRequirement? = null
                // A NumberFormatException while reading leaves the result null, and other
                // exceptions reach the caller.
                try {
                    val code = decoder.decodeInt()
                    requirement = CodeLookup.byCode[code]
                } catch (e: NumberFormatException) {
                }
                return requirement
            }

            override fun serialize(encoder: Encoder, value: InsuranceRequirement?) {
                // A null requirement writes nothing.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
