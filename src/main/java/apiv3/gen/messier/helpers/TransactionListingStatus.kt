/*
 * Maps the four transaction listing statuses to fixed integer codes and serializes each one as
 * that code. The @Serializable annotation wires in Lookup.Serializer for this. Decoding reads an
 * integer and resolves it through byValue, and encoding writes the entry's code.
 */
package apiv3.gen.messier.helpers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = TransactionListingStatus.Lookup.Serializer::class)
public enum class TransactionListingStatus(public val `value`: Int) {
    /**
     * Codes 0 to 3 are distinct, which byValue needs because they are its keys.
     */
    ACTIVE_SALES(0),

    ACTIVE_RENTALS(1),

    PAST_SALES(2),

    PAST_RENTALS(3),
    ;

    public companion object

    /**
     * Lookup enum instances by key. Enables lookup by value rather than enum name.
     */
    public object Lookup {
        public val byValue: Map<kotlin.Int, TransactionListingStatus> =
            values().associateBy { it.`value` }

        public object Serializer : KSerializer<TransactionListingStatus?> {
            override val descriptor: SerialDescriptor =
                PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * A code outside 0 to 3, such as 4, finds no key and returns null, as does a
             * NumberFormatException thrown while decoding.
             */
            override fun deserialize(decoder: Decoder): TransactionListingStatus? {
                val enumValue = try {
                    // Lookup by enum key
                    byValue[decoder.decodeInt()]
                } catch (ex: NumberFormatException) {
                    null
                }

                return enumValue
            }

            /**
             * A null status produces no encoder call, so nothing is written for it.
             */
            private fun writeValue(encoder: Encoder, value: TransactionListingStatus?) {
                // Write the enum key
                if (value != null) {
                    encoder.encodeInt(value.`value`)
                }
            }

            override fun serialize(encoder: Encoder, value: TransactionListingStatus?) {
                writeValue(encoder, value)
            }
        }
    }
}
