/*
 * Gives the three team scopes fixed integer codes and serializes them as those codes. The value
 * getter produces each code, byValue reverses it, and the nested serializer uses the two for
 * writing and reading.
 */
package apiv3.gen.contacts.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ContactsFilterTeamScope {

    TEAM_CONTACTS,
    MY_CONTACTS,
    SHARED_WITH_ME;

    /**
     * The explicit codes 0, 1 and 2 do not depend on declaration order, and a new entry needs its
     * own branch here.
     */
    val value: Int
        get() = when (this) {
            TEAM_CONTACTS -> 0
            MY_CONTACTS -> 1
            SHARED_WITH_ME -> 2
        }

    companion object

    object ByValue {

        val byValue: Map<Int, ContactsFilterTeamScope> = values().associateBy { it.value }

        // Encodes the entry by its numeric value instead of its name
        object Serializer : KSerializer<ContactsFilterTeamScope?> {

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ContactsFilterTeamScope? {
                return try {
                    val l = decoder.decodeInt()
                    // An unknown code, such as 3, gives null instead of throwing.
                    byValue[l]
                } catch (_: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: ContactsFilterTeamScope?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
