/*
 * Maps feed kinds to fixed integer codes and serializes them as those integers. The lookup object
 * builds a code-to-type map once, and the serializer reads it when decoding, while encoding writes
 * the code directly.
 */
package apiv3.gen.feedsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class FeedType constructor(
    val code: Int
) {

    NOTIFICATION(0),
    AGENT_HOME(1),
    CONTACT_PROFILE(2),
    BOARD(3),
    TEAM_CONTACT_PROFILE(4),
    ;

    companion object FeedTypeCompanion

    object FeedTypeLookup {
        /**
         * Built from all entries keyed by their code; codes 0 through 4 are distinct, so each maps
         * back to exactly one entry, e.g. 3 gives BOARD.
         */
        val byCode: Map<Int, FeedType> = values().associateBy { it.code }

        // Encodes the type as its integer code; unknown codes decode to null
        object FeedTypeSerializer : KSerializer<FeedType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): FeedType? {
                return try {
                    val code = decoder.decodeInt()
                    byCode[code]
                } catch (e : NumberFormatException) {
                    null
                }
            }

            fun writeValue(encoder: Encoder, type: FeedType?) {
                // For a null type nothing is encoded.
                type?.let {
                    encoder.encodeInt(it.code)
                }
            }

            override fun serialize(encoder: Encoder, value: FeedType?) = writeValue(encoder, value)

        }

    }
}
