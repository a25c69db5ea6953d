/*
 * Numbers each folder sort choice from 0 to 5 and converts those numbers to and from the enum
 * through kotlinx serialization. The nested CodeSerializer decodes one int and resolves it against
 * codeMap, built once in CodeLookup from every entry, while encoding writes the constant's code.
 */
package apiv3.gen.dmstranslationmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

public enum class DmsFolderSortingOption(
    public val code: Int
) {
    DMS_CLOSE_DATE(0),
    DMS_PAYMENT_DATE(1),
    DMS_CLOSE_PRICE(2),
    DMS_COMPLIANCE_STATUS(3),
    DMS_COMMISSION_STATUS(4),
    DMS_COMPLIANCE_DOCUMENT_ISSUE_COUNT(5);

    public object CodeLookup {
        /**
         * With codes 0 through 5, decoding 5 returns DMS_COMPLIANCE_DOCUMENT_ISSUE_COUNT and
         * decoding 6 returns null.
         */
        public val codeMap: Map<Int, DmsFolderSortingOption> = values().associateBy { it.code }

        // Reads and writes the numeric code; unknown codes decode to null
        public object CodeSerializer : KSerializer<DmsFolderSortingOption?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): DmsFolderSortingOption? {
                // A NumberFormatException thrown while reading the int is caught and turned into
                // null; other exceptions propagate to the caller.
                return try {
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DmsFolderSortingOption?) {
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }

    public companion object
}
