/*
 * Maps each funnel constant to a fixed integer code and converts between the two for kotlinx
 * serialization. ValueLookup.byValue is built once from the constants, and its nested Serializer
 * uses it to turn a decoded integer back into a constant, while encoding writes the constant's
 * value.
 */
package apiv3.gen.tasks.workflows.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Codes run from 0 through 31 with no gaps or repeats, so each integer in that range maps back to
 * exactly one constant.
 */
enum class WorkflowFunnelName(val value: Int) {
    INTERNAL(0),
    OPEN_HOUSE_UNREPRESENTED(1),
    OPEN_HOUSE_REPRESENTED(2),
    OPEN_HOUSE_AGENT(3),
    COMPASS_LEAD(4),
    ZILLOW_LEAD(5),
    COMPASS_AGENT_LEAD(6),
    COMPASS_AGENT_RENTER(7),
    COMPASS_AGENT_BUYER(8),
    COMPASS_AGENT_SELLER(9),
    FACEBOOK_ADS(10),
    ZILLOW_LEAD_NURTURE(11),
    ZILLOW_LEAD_CONNECTION(12),
    ZILLOW_LEAD_DIRECT(13),
    LUXURY_PRESENCE(14),
    LUXURY_PRESENCE_CONTACT_INQUIRY(15),
    LUXURY_PRESENCE_NEWSLETTER_SIGNUP(16),
    LUXURY_PRESENCE_HOME_SEARCH(17),
    LUXURY_PRESENCE_HOME_VALUE(18),
    LUXURY_PRESENCE_EBOOK(19),
    LUXURY_PRESENCE_NEW_ACCOUNT(20),
    DEAL_TYPE_SELL(21),
    DEAL_TYPE_BUY(22),
    DEAL_TYPE_LEASE_LISTING(23),
    DEAL_TYPE_LEASE_RENTAL(24),
    ZAPIER(25),
    CONTACT_ACTIVE_CLIENTS_GROUP(26),
    CONTACT_LEADS_GROUP(27),
    CONTACT_PAST_CLIENTS_GROUP(28),
    CONTACT_SPHERE_OF_INFLUENCE_GROUP(29),
    CONTACT_AGENTS_GROUP(30),
    CONTACT_VENDORS_GROUP(31);

    companion object

    object ValueLookup {
        /**
         * Keyed by value. For example, 5 gives ZILLOW_LEAD, while 32 or -1 finds no key and yields
         * null.
         */
        val byValue = values().associateBy { it.value }

        // Reads and writes the enum as its integer value
        object Serializer : KSerializer<WorkflowFunnelName?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): WorkflowFunnelName? {
                return try {
                    // An unknown code returns null rather than failing. Only NumberFormatException
                    // is caught here, so other decoding errors propagate.
                    decoder.decodeInt().let { ValueLookup.byValue[it] }
                } catch (ex: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: WorkflowFunnelName?) {
                // A null value encodes nothing at all.
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
