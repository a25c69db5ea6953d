/*
 * Defines eight sort-order constants with integer codes and converts them to and from those codes
 * for kotlinx serialization. CodeLookup maps code to constant once, on first use, and the nested
 * serializer reads an Int and resolves it there, while writing emits the code field.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

/**
 * Each ascending constant has an even code and its descending twin the next odd one, for example
 * NAME_ASC 4 and NAME_DESC 5.
 */
enum class GetContactTagsOrder(val code: Int) {
    CREATED_AT_ASC(0),
    CREATED_AT_DESC(1),
    UPDATED_AT_ASC(2),
    UPDATED_AT_DESC(3),
    NAME_ASC(4),
    NAME_DESC(5),
    NUMBER_OF_CONTACTS_ASC(6),
    NUMBER_OF_CONTACTS_DESC(7);

    internal object CodeLookup {
        val codeMap: Map<Int, GetContactTagsOrder> =
            GetContactTagsOrder.values().associateBy { it.code }

        // Writes the enum as its integer code; unknown codes read back as null.
        internal object CodeSerializer : KSerializer<GetContactTagsOrder?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): GetContactTagsOrder? =
                try {
                    val value: Int = decoder.decodeInt()
                    // For example, 7 gives NUMBER_OF_CONTACTS_DESC and -1 gives null.
                    CodeLookup.codeMap[value]
                } catch (e: NumberFormatException) {
                    // Only a NumberFormatException maps to null; other decoder failures propagate.
                    null
                }

            override fun serialize(encoder: Encoder, value: GetContactTagsOrder?) {
                // A null value produces no output from the encoder.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
