/*
 * Enumerates lead sources with fixed integer codes from 0 to 7. The nested ValueSerializer
 * converts each source to and from that integer through a shared lookup map, so renaming a
 * constant leaves its stored form unchanged.
 */
package apiv3.gen.feed.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Serializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Defines the sources of a lead
 */
@Serializable
enum class LeadSource(val value: Int) {
    ZILLOW(0),
    COMPASS(1),
    LUXURY_PRESENCE(2),
    ZAPIER(3),
    TRULIA(4),
    STREET_EASY(5),
    FACEBOOK(6),
    GOOGLE(7);

    companion object {
    }

    object ValueLookup {
        /**
         * Maps each code to its constant; adding a source with a code already in use would replace
         * the earlier entry in this map.
         */
        private val valueMap: Map<Int, LeadSource> = LeadSource.values().associateBy { it.value }
        @Serializer(forClass = LeadSource::class)
        object ValueSerializer: KSerializer<LeadSource?> {
            /**
             * Decoding 3 yields ZAPIER, while an unknown code such as 8 yields null and raises no
             * error.
             */
            override fun deserialize(decoder: Decoder): LeadSource? = try {
                val key = decoder.decodeInt()
                valueMap[key]
            } catch (e: NumberFormatException) {
                null
            }
            override fun serialize(encoder: Encoder, value: LeadSource?) = encodeValue(encoder, value)
            private fun encodeValue(encoder: Encoder, value: LeadSource?) { value?.let { encoder.encodeInt(it.value) } }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
        }
    }
}
