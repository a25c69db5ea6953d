/*
 * Lists lead types with integer codes 0 to 2. ValueSerializer stores each type as its code and
 * decodes a code back through a map built from all constants.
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
 * Defines the different types of leads
 */
@Serializable
enum class LeadType(val value: Int) {
    LISTING(0),
    PROFILE(1),
    SEARCH(2);

    companion object {
    }

    object ValueLookup {
        /**
         * Lets a code be decoded without a linear scan; the keys are exactly 0, 1 and 2.
         */
        private val valueMap: Map<Int, LeadType> = LeadType.values().associateBy { it.value }
        @Serializer(forClass = LeadType::class)
        object ValueSerializer: KSerializer<LeadType?> {
            /**
             * For example, 2 decodes to SEARCH and 5 to null; a NumberFormatException from the
             * decoder also gives null.
             */
            override fun deserialize(decoder: Decoder): LeadType? = try {
                val key = decoder.decodeInt()
                valueMap[key]
            } catch (e: NumberFormatException) {
                null
            }
            override fun serialize(encoder: Encoder, value: LeadType?) = encodeValue(encoder, value)
            private fun encodeValue(encoder: Encoder, value: LeadType?) { value?.let { encoder.encodeInt(it.value) } }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
        }
    }
}
