/*
 * Enumerates listing transaction kinds, each carrying a fixed integer code; CodeLookup builds a
 * code-to-constant map once, and its Serializer uses that map when decoding.
 */
package apiv3.gen.listingtranslation.processedlisting

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class TransactionType(public val code: Int) {

    EXCLUSIVE(0),

    CO_BROKE(1),

    OPEN(2),

    LIMITED(3),

    FSBO(4),

    NEW_CONSTRUCTION(5);

    public companion object

    public object CodeLookup {

        /**
         * Built once, when CodeLookup is first used; associateBy keeps only the last constant for
         * a repeated code, so codes must stay unique.
         */
        private val valuesByCode: Map<Int, TransactionType> = TransactionType.values().associateBy { it.code }

        public fun getValuesByCode(): Map<Int, TransactionType> {
            return valuesByCode
        }

        // Writes and reads the enum as its integer code; unknown codes decode to null.
        public object Serializer : KSerializer<TransactionType?> {
            override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor",
                    PrimitiveKind.STRING)

            override fun serialize(encoder: Encoder, value: TransactionType?) {
                writeValue(encoder, value)
            }

            override fun deserialize(decoder: Decoder): TransactionType? {
                // Only NumberFormatException is turned into null; any other decoder exception
                // propagates to the caller.
                try {
                    val value: Int = decoder.decodeInt()
                    // Example: a decoded 3 maps to LIMITED, while 9 has no entry and yields null.
                    return value.let { CodeLookup.getValuesByCode()[value] }
                } catch (nfe: NumberFormatException) {
                    return null
                }
            }

            public fun writeValue(encoder: Encoder, value: TransactionType?) {
                // A null value writes nothing at all, not an encoded null.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
