/*
 * Gives each media link kind a fixed integer code and converts between codes and constants for
 * kotlinx.serialization. Lookup builds one map from code to constant over all constants, and its
 * Serializer reads an integer through that map and writes a constant's code, so the encoded form
 * is the number rather than the constant's name.
 */
package apiv3.gen.profile.ttypes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MediaLinkType(private val value: Int) {
    FACEBOOK(0),
    LINKEDIN(1),
    INSTAGRAM(2),
    TWITTER(3),
    CLUBHOUSE(4),
    YOUTUBE(5),
    VIMEO(6),
    PERSONAL_WEBSITE(7),
    COMPASS_CONCIERGE(8),
    COMPASS_BRIDGE_LOANS(9);

    fun getValue(): Int {
        return value
    }

    companion object {
    }

    object Lookup {
        private val byValue: Map<Int, MediaLinkType>

        init {
            byValue = MediaLinkType.values().associateBy { it.getValue() }
        }

        fun getByValue(): Map<Int, MediaLinkType> {
            return byValue
        }

        object Serializer : KSerializer<MediaLinkType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): MediaLinkType? {
                return try {
                    // An integer with no matching constant, such as 10, is absent from the map, so
                    // the result is null rather than an exception.
                    Lookup.getByValue()[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            // Null values are not written at all
            override fun serialize(encoder: Encoder, value: MediaLinkType?) {
                if (value != null) {
                    encoder.encodeInt(value.getValue())
                }
            }
        }
    }
}
