/*
 * Gives each sort order a fixed integer code that stands for it when serialized; the nested
 * CodeLookup builds a code-to-constant map once, and its Serializer writes each constant as its
 * code and reads codes back through that map.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = ConsumerNotInterestedListingsSortOrder.CodeLookup.Serializer::class)
public enum class ConsumerNotInterestedListingsSortOrder(public val code: kotlin.Int) {
    NOT_INTERESTED_TIME_ASC(0),
    NOT_INTERESTED_TIME_DESC(1),
    LAST_COMMENT_TIME_ASC(2),
    LAST_COMMENT_TIME_DESC(3),
    TOTAL_UNREAD_COMMENTS_ASC(4),
    TOTAL_UNREAD_COMMENTS_DESC(5);

    public companion object
    internal object CodeLookup{
        /**
         * Built from values() with associateBy, so each distinct code keys one constant; if two
         * constants shared a code, only the one declared last would remain.
         */
        val codeMap = ConsumerNotInterestedListingsSortOrder.values().associateBy(ConsumerNotInterestedListingsSortOrder::code)
        object Serializer : KSerializer<ConsumerNotInterestedListingsSortOrder?> {
            override val descriptor: SerialDescriptor get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
            // Unknown codes decode to null instead of failing
            override fun deserialize(decoder: Decoder): ConsumerNotInterestedListingsSortOrder? {
                var order: ConsumerNotInterestedListingsSortOrder? = null
                try {
                    // A code with no key gives null: code 3 returns LAST_COMMENT_TIME_DESC, while
                    // code 7 returns null. A NumberFormatException thrown by decodeInt is caught
                    // and also leaves null.
                    order = codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                }
                return order
            }
            override fun serialize(encoder: Encoder, value: ConsumerNotInterestedListingsSortOrder?) {
                // When value is null, no call is made on the encoder.
                if (value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
