/*
 * Defines four sort-order constants, each carrying an integer code, and converts between constant
 * and code for kotlinx serialization. CodeLookup maps codes to constants once, on first use; the
 * nested serializer decodes an Int and resolves it through that map, and encodes by writing the
 * code field.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * Codes run 0 to 3, with each ascending constant on an even code and its descending twin on the
 * next odd one.
 */
enum class GetOrganizationsOrder(val code: Int) {
    CREATED_AT_ASC(0),
    CREATED_AT_DESC(1),
    UPDATED_AT_ASC(2),
    UPDATED_AT_DESC(3);

    internal object CodeLookup {
        val codeMap: Map<Int, GetOrganizationsOrder> =
            GetOrganizationsOrder.values().associateBy { it.code }

        // Writes the enum as its integer code; unknown codes read back as null.
        internal object CodeSerializer : KSerializer<GetOrganizationsOrder?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): GetOrganizationsOrder? =
                try {
                    val value: Int = decoder.decodeInt()
                    // For example, 2 gives UPDATED_AT_ASC and 4 gives null.
                    CodeLookup.codeMap[value]
                } catch (e: NumberFormatException) {
                    // A NumberFormatException while reading yields null; other errors propagate.
                    null
                }

            override fun serialize(encoder: Encoder, value: GetOrganizationsOrder?) {
                // A null value results in no encoder call.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
