/*
 * Gives each status a fixed integer code and converts between the two. CodeLookup.byCode indexes
 * every entry by its code. The nested serializer reads an int through that map, and writes a
 * status as its code, or null when absent.
 */
package apiv3.gen.adcampaign.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AdCampaignStatus(val code: Int) {
    INACTIVE(0),
    ACTIVE(1),
    EXPIRED(2),
    CANCELLED(3),
    LISTING_INACTIVE(4),
    NONE(5);

    object CodeLookup {
        /**
         * Built once from all entries. The codes 0 to 5 are unique, so associateBy drops no entry.
         */
        val byCode: Map<Int, AdCampaignStatus> = values().associateBy { it.code }

        object AdCampaignStatusSerializer : KSerializer<AdCampaignStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): AdCampaignStatus? {
                return try {
                    // An int with no matching entry, such as 9, gives null from the map lookup
                    // instead of throwing.
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: AdCampaignStatus?) {
                // A null value is written as null.
                if (value == null) encoder.encodeNull() else encoder.encodeInt(value.code)
            }
        }
    }

    companion object
}
