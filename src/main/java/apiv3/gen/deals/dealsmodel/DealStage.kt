package apiv3.gen.deals.dealsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The stage which the deal is in.
 */
enum class DealStage(val value: Int) {
    /**
     * The deal is underway before the listing.
     */
    PRE_LISTING(0),

    /**
     * The deal is being negotiated before any accepted offer.
     */
    PRE_OFFER(1),

    /**
     * The deal is actively listed.
     */
    ACTIVE_LISTING(2),

    /**
     * The deal is new.
     */
    NEW(3),

    /**
     * The deal is under contract.
     */
    UNDER_CONTRACT(4),

    /**
     * The deal is in progress.
     */
    IN_PROGRESS(5),

    /**
     * The deal has been sold.
     */
    SOLD(6),

    /**
     * The deal has been leased.
     */
    LEASED(7),

    /**
     * The deal is done.
     */
    DONE(8);

    object ValueMap {
        object Serializer : KSerializer<DealStage?> {
            /**
             * The descriptor says STRING, yet encode and decode both use Int values.
             */
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder) = try {
                // Numbers outside 0 to 8 have no entry and decode to null.
                byValue[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: DealStage?) {
                // A null stage writes nothing.
                value ?: return
                encoder.encodeInt(value.value)
            }
        }

        /**
         * Keys are the wire numbers, not ordinals; here both match, e.g. 4 is UNDER_CONTRACT.
         */
        val byValue = values().associateBy { it.value }
    }

    companion object
}
