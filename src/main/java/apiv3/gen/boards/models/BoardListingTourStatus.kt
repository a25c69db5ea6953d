/*
 * Maps each tour status to a fixed integer code and converts between the two for kotlinx
 * serialization. CodeLookup builds a code-to-constant map once, and its Serializer reads and
 * writes statuses through that map.
 */
package apiv3.gen.boards.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * State of a board tour for a listing, serialized as its integer code.
 */
enum class BoardListingTourStatus(val code: kotlin.Int) {

    REQUESTED(0),
    REQUEST_CANCELLED(1),
    SCHEDULED(2),
    SEEN(3),
    PENDING_CONFIRMATION(4),

    ;

    companion object {}

    object CodeLookup {
        /**
         * Keyed by code, so codes must stay distinct; with duplicate codes, associateBy would keep
         * only the last constant.
         */
        val codeMap = values().associateBy(BoardListingTourStatus::code)

        object Serializer : KSerializer<BoardListingTourStatus?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BoardListingTourStatus? {
                return try {
                    // An unknown code yields null instead of failing: 4 gives
                    // PENDING_CONFIRMATION, but 9 gives null.
                    codeMap[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            fun writeCode(encoder: Encoder, value: BoardListingTourStatus?) {
                // The code is written only for a non-null value; for null, nothing is encoded.
                value?.also { encoder.encodeInt(value.code) }
            }

            override fun serialize(encoder: Encoder, value: BoardListingTourStatus?) {
                writeCode(encoder, value)
            }
        }

    }
}
