/*
 * Enumerates the nouns used in models, each with an integer code from 0 to 16.
 * ValueLookup.ValueSerializer encodes a noun as its code and decodes a code back through a map of
 * all constants, so the integer, not the name, is what must stay stable.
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
 * Defines valid nouns within models
 */
@Serializable
enum class Noun(val value: Int) {
    BOARD(0),
    LISTING(1),
    COMMENT(2),
    USER(3),
    SAVED_SEARCH(4),
    EMAIL(5),
    SEARCH(6),
    INVITE(7),
    ACCOUNT(8),
    LEAD(9),
    CONTACT(10),
    RELATIONSHIP(11),
    CONTACT_INVITE(12),
    OPEN_HOUSE(13),
    INQUIRY(14),
    ACS_INVITATION(15),
    ACS_CONNECTION(16);

    companion object {
    }

    object ValueLookup {
        /**
         * Keys run from 0 to 16 with no gaps; any new noun needs a code not already present here.
         */
        private val valueMap: Map<Int, Noun> = Noun.values().associateBy { it.value }
        @Serializer(forClass = Noun::class)
        object ValueSerializer: KSerializer<Noun?> {
            /**
             * Decoding 13 gives OPEN_HOUSE, while 17 or a negative code matches no key and gives
             * null.
             */
            override fun deserialize(decoder: Decoder): Noun? = try {
                val key = decoder.decodeInt()
                valueMap[key]
            } catch (e: NumberFormatException) {
                null
            }
            override fun serialize(encoder: Encoder, value: Noun?) = encodeValue(encoder, value)
            private fun encodeValue(encoder: Encoder, value: Noun?) { value?.let { encoder.encodeInt(it.value) } }
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)
        }
    }
}
