/*
 * Enumerates the three review stages of a collection listing, each tied to a fixed integer, and
 * supplies a nullable serializer that writes and reads a stage as that integer.
 */
package apiv3.gen.nvo.features.queries.clientdashboardqmodels.dashboardcommon

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class CollectionListingReviewStage(public val `value`: Int) {
	REVIEW(0),
	FAVORITE(1),
	NOT_INTERESTED(2);

    public companion object

    // Maps each stage's numeric value to the stage
    public object ValueLookup {
        /**
         * Built once from all stages, so values 0, 1 and 2 resolve to REVIEW, FAVORITE and
         * NOT_INTERESTED.
         */
        public val byValue: Map<Int, CollectionListingReviewStage> = values().associateBy { it.value }

        public object ByValueSerializer : KSerializer<CollectionListingReviewStage?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CollectionListingReviewStage? {
                return try {
                    val l = decoder.decodeInt()
                    // A decoded integer with no matching stage, such as 5, yields null rather than
                    // an error.
                    byValue[l]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, `value`: CollectionListingReviewStage?) {
                // A null stage writes nothing to the encoder.
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
