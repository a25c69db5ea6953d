/*
 * Lists the board activity actions with the integer codes they carry in serialized payloads.
 * Lookup.Serializer turns a decoded Int into an Action through Lookup.codeMap and writes an Action
 * back as its code, so a new action needs a code no other constant uses.
 */
package apiv3.gen.notification.payloads.boardactivity

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class Action(val code: Int) {
    LISTINGS_ADDED(0),
    LISTINGS_ARCHIVED(1),
    LISTINGS_UNARCHIVED(2),
    COMMENT_ADDED(3),
    NOTE_ADDED(4),
    INVITATION_ACCEPTED(5),
    TOUR_REQUESTED(6);

    companion object

    object Lookup {
        /**
         * Built from values() keyed by code; for example 3 maps to COMMENT_ADDED, while 7 or any
         * negative code has no entry.
         */
        val codeMap = Action
            .values()
            .associateBy(Action::code)

        // Reads and writes the numeric code; unknown codes decode to null
        object Serializer : KSerializer<Action?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor(
                    serialName = "StringDescriptor",
                    kind = PrimitiveKind.STRING
                )

            override fun deserialize(decoder: Decoder): Action? {
                return try {
                    // A read that throws NumberFormatException also returns null rather than
                    // failing the whole decode.
                    val code = decoder.decodeInt()
                    codeMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: Action?) {
                encoder.apply {
                    when (value) {
                        is Action -> encodeInt(value.code)
                        else -> {}
                    }
                }
            }
        }
    }
}
