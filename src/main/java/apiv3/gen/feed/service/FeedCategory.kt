/*
 * Gives each feed category a fixed integer code and serializes it as a bare int through
 * Lookup.ValueSerializer. Lookup.valueMap is built once from values(), so decoding turns an int
 * back into its constant with one map lookup.
 */
package apiv3.gen.feed.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class FeedCategory(val value: Int) {
    BOARD_ACTIVITY(0),
    CLIENT_ACTIVITY(1),
    NOTIFICATION(2),
    AGENT_CLIENT_INSIGHT(3),
    ACTIVITY_LOG(4),
    BOARD_LOG_FOR_BOARD_ACTIVITY(5),
    BOARD_LOG_FOR_NOTIFICATION(6),
    UPDATE_LISTING_LOG(7),
    RUN_SAVED_SEARCH_LOG(8),
    USER_LOG_FOR_AGENT_CLIENT_INSIGHT(9),
    USER_LOG_FOR_CLIENT_ACTIVITY(10),
    CONTACT_ACTIVITY(11),
    CONTACT_INTERACTION_LOG(12),
    CONTACT_SHARED_INTERACTION_LOG(13),
    CUSTOMER_SHARED_ACTIVITY_LOG(14),
    BOARD_CUSTOMER_COLLABORATOR_ACTIVITY_LOG(15),
    CUSTOMER_BOARD_ACTIVITY_LOG(16),
    AGENT_INTERACTION_LOG(17),
    CUSTOMER_AGENT_ACTIVITY_LOG(18),
    AGENT_BOARD_ACTIVITY_LOG(19),
    TEAM_CONTACT_PROFILE(20);

    companion object

    object Lookup {
        /**
         * Keyed by code. Each code from 0 to 20 is distinct, so associateBy keeps every constant.
         */
        val valueMap: Map<Int, FeedCategory> = values().associateBy { it.value }

        object ValueSerializer : KSerializer<FeedCategory?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            /**
             * A code with no constant, such as 21, returns null instead of throwing. A
             * NumberFormatException thrown by decodeInt also ends as null.
             */
            override fun deserialize(decoder: Decoder): FeedCategory? =
                try {
                    valueMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            override fun serialize(encoder: Encoder, value: FeedCategory?) {
                // A null value writes nothing.
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
