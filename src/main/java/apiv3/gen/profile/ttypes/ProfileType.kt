/*
 * Gives each profile kind a fixed integer code for kotlinx.serialization. Lookup maps all four
 * codes to their constants, and its Serializer decodes an integer through that map and encodes a
 * constant as its code.
 */
package apiv3.gen.profile.ttypes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ProfileType(private val value: Int) {
    USER(0),
    AGENT(1),
    LEAD(2),
    STAFF(3);

    fun getValue(): Int {
        return value
    }

    companion object {
    }

    object Lookup {
        private val byValue: Map<Int, ProfileType>

        init {
            byValue = ProfileType.values().associateBy { it.getValue() }
        }

        fun getByValue(): Map<Int, ProfileType> {
            return byValue
        }

        object Serializer : KSerializer<ProfileType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): ProfileType? {
                return try {
                    // A code outside 0 to 3, such as 7, finds no entry and decodes to null.
                    Lookup.getByValue()[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            // Null values are not written at all
            override fun serialize(encoder: Encoder, value: ProfileType?) {
                if (value != null) {
                    encoder.encodeInt(value.getValue())
                }
            }
        }
    }
}
