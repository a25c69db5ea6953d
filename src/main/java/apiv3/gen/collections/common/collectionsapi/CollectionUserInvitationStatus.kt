/*
 * Defines the stages of a collection invitation as integer-coded entries and the serializer that
 * CollectionUserInvitation uses for its status field. ValueLookup maps each code to its entry.
 * deserialize reads an int and returns the matching status, so 1 yields REMINDER_SENT while an
 * unrecognized code such as 5 yields null instead of failing.
 */
package apiv3.gen.collections.common.collectionsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CollectionUserInvitationStatus(val value: Int) {

    INVITATION_SENT(0),
    REMINDER_SENT(1),
    ACCEPTED(2)
    ;

    companion object

    object ValueLookup {

        val valueMap = values().associateBy { it.value }


        // Encodes the status as its numeric value; unknown values decode to null
        object CodeSerializer : KSerializer<CollectionUserInvitationStatus?> {

            override fun deserialize(decoder: Decoder): CollectionUserInvitationStatus? {
                return try {
                    val code = decoder.decodeInt()
                    valueMap[code]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: CollectionUserInvitationStatus?) {
                // Writes the numeric value rather than the name, so renaming an entry leaves
                // stored data readable.
                value?.let { encoder.encodeInt(it.value) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

        }

    }
}
