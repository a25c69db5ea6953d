/*
 * Maps each review stage to a fixed integer code and converts between the two for kotlinx
 * serialization. CodeLookup builds a code-to-constant map once, and its Serializer reads and
 * writes stages through that map.
 */
package apiv3.gen.boards.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Review stage of a listing on a board, serialized as its integer code.
 */
enum class BoardListingReviewStage(val code: kotlin.Int) {

    REVIEW(0),
    REVIEW_REJECTED(1),
    COLLECTION_INTERESTED(2),
    COLLECTION_ARCHIVED(3),

    ;

    companion object {}

    object CodeLookup {
        /**
         * Keyed by code, so codes must stay distinct; with duplicate codes, associateBy would keep
         * only the last constant.
         */
        val codeMap = values().associateBy(BoardListingReviewStage::code)

        object Serializer : KSerializer<BoardListingReviewStage?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BoardListingReviewStage? {
                return try {
                    // An unknown code yields null instead of failing: 2 gives
                    // COLLECTION_INTERESTED, but 7 gives null.
                    codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            fun writeCode(encoder: Encoder, value: BoardListingReviewStage?) {
                // The code is written only for a non-null value; for null, nothing is encoded.
                value?.also { encoder.encodeInt(value.code) }
            }

            override fun serialize(encoder: Encoder, value: BoardListingReviewStage?) {
                writeCode(encoder, value)
            }
        }

    }
}
