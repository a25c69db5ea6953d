/*
 * Assigns each ad type an integer code and translates in both directions. CodeLookup.byCode maps
 * codes back to entries. AdTypeSerializer decodes an int through that map, and encodes an entry as
 * its code or a missing value as null.
 */
package apiv3.gen.adcampaign.models

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AdType(val code: Int) {
    ACTIVE(0),
    COMING_SOON(1),
    OPEN_HOUSE(2);

    object CodeLookup {
        /**
         * Keys are the codes 0, 1 and 2, one per entry, so every entry is reachable by its code.
         */
        val byCode: Map<Int, AdType> = values().associateBy { it.code }

        object AdTypeSerializer : KSerializer<AdType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun deserialize(decoder: Decoder): AdType? {
                return try {
                    // Any decoded int outside 0 to 2, for example 5, finds no key and deserializes
                    // as null.
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            @OptIn(ExperimentalSerializationApi::class)
            override fun serialize(encoder: Encoder, value: AdType?) {
                // Null writes null.
                if (value == null) encoder.encodeNull() else encoder.encodeInt(value.code)
            }
        }
    }

    companion object
}
