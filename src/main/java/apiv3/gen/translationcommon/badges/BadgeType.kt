/*
 * Maps each badge type to a fixed integer code and serializes it as that integer rather than its
 * name. Decoding goes through a lookup map built from those codes, so unrecognized input yields
 * null instead of failing.
 */
package apiv3.gen.translationcommon.badges

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(with = BadgeType.Lookup.ValueSerializer::class)
public enum class BadgeType(public val `value`: kotlin.Int) {
    COMPASS_EXCLUSIVE(0),

    ACTIVE_STATUS(1),

    COMING_SOON(2),

    SOLD_STATUS(3),

    OFF_MARKET_STATUS(4),

    PENDING_STATUS(5),

    INCENTIVE(6),

    NON_COMPASS_SOURCE(7),

    OPEN_HOUSE(8),

    NON_CONSUMER_SEARCHABLE(9),

    MANUAL_PATCH(10),

    NEW_LISTING(11),

    VIRTUAL_OPEN_HOUSE(12),

    PRICE_CHANGE(13),

    VIRTUAL_TOUR(14);

    private object Lookup {
        /**
         * Built once from the codes, which are unique, so each code finds exactly one constant,
         * e.g. 13 gives PRICE_CHANGE.
         */
        public val valueMap: Map<kotlin.Int, BadgeType> =
                BadgeType.values().associateBy(BadgeType::value)

        public object ValueSerializer : KSerializer<BadgeType?> {
            override fun serialize(encoder: Encoder, value: BadgeType?) {
                // A null value writes nothing at all.
                if (value != null) encoder.encodeInt(value.value)
            }

            override fun deserialize(decoder: Decoder): BadgeType? =
                try {
                    // Codes with no constant, such as 15, find no entry and return null.
                    valueMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }

    public companion object
}
