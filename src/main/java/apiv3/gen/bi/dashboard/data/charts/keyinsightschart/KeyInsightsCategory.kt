/*
 * Gives each key-insight category a fixed integer code and serializes categories as those
 * integers. CodeLookup builds a code-to-category map from the enum values. CodeSerializer decodes
 * an int through that map and encodes a category as its code.
 */
package apiv3.gen.bi.dashboard.data.charts.keyinsightschart

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class KeyInsightsCategory(val code: Int) {
    TOP_LISTING_FOR_VIEWS(0),
    TOP_TRAFFIC_SOURCE_FOR_VISITORS(1),
    TOP_SOCIAL_TRAFFIC_FOR_VISITORS(2),
    VIEWS_FROM_NEW_VISITORS(3),
    VIEWS_FROM_MOBILE(4),
    AVERAGE_TIME_SPENT(5),
    TOP_COLLECTION_FOR_VIEWS(6),
    AD_VIEWINGS(7),
    ENGAGEMENT(8),
    BEST_VIEWING_DAY(9),
    TRAFFIC_LIFT(10),
    AD_PROGRESS(11);

    object CodeLookup {

        /**
         * An integer with no entry here, such as 12, looks up to null, so deserialize returns null
         * instead of failing.
         */
        private var codeMap: Map<Int, KeyInsightsCategory> = values().associateBy { it.code }

        object CodeSerializer: KSerializer<KeyInsightsCategory?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): KeyInsightsCategory? {
                var category: KeyInsightsCategory? = null
                try {
                    // Only NumberFormatException is caught, so any other error thrown by decodeInt
                    // reaches the caller.
                    category = codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    // an unreadable code decodes as null
                }
                return category
            }

            override fun serialize(encoder: Encoder, value: KeyInsightsCategory?) {
                encoder.encodeCategory(value)
            }

            private fun Encoder.encodeCategory(value: KeyInsightsCategory?) {
                // For a null category no int is written at all.
                if (value != null) {
                    this.encodeInt(value.code)
                }
            }
        }
    }

    companion object
}
