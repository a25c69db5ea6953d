/*
 * Gives each fallback level a fixed integer code and maps codes back to levels. Lookup builds a
 * code-to-constant map once from all values, and its serializer uses that map, so the serialized
 * form is the number rather than the constant name.
 */
package apiv3.gen.listing.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class GeocodingFallBackLevel(val code: Int) {
    UNDEFINED(0),
    STREET(1),
    ZIP(2),
    CITY(3);

    companion object {
    }

    object Lookup {
        /**
         * Built from values() on first use; since the codes are distinct, each maps to exactly one
         * constant, so 2 gives ZIP.
         */
        val byCode = values().associateBy { it.code }

        // Writes a level as its integer code; codes without a level read back as null
        object Serializer : KSerializer<GeocodingFallBackLevel?> {
            /**
             * A NumberFormatException from the decoder also yields null instead of failing the
             * surrounding decode.
             */
            override fun deserialize(decoder: Decoder): GeocodingFallBackLevel? = try {
                byCode[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: GeocodingFallBackLevel?) {
                value?.let { encoder.encodeInt(it.code) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
}
