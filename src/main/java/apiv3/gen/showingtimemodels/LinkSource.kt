/*
 * Maps the two link sources to integer codes 0 and 1 and converts them both ways during kotlinx
 * serialization through byCode and the nested serializer.
 */
package apiv3.gen.showingtimemodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Each entry's value is its wire code, so a new entry needs a code not already used in byCode.
 */
enum class LinkSource(private val value: Int) {

    SHOWING_TIME(0),
     HARMLS(1)
     ;

    fun getCode(): Int {
        return value
    }

    companion object

    object LinkSourceLookup {
        val byCode = values().associateBy { it.getCode() }

        object LinkSourceSerializer : KSerializer<LinkSource?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): LinkSource? {
                var result: LinkSource? = null
                try {
                    val value = decoder.decodeInt()
                    // Only 0 and 1 resolve; 2 decodes to null because byCode has no such key.
                    result = byCode[value]
                } catch (e: NumberFormatException) {
                }
                return result
            }

            override fun serialize(encoder: Encoder, value: LinkSource?) = encodeValue(encoder, value)

            private fun encodeValue(encoder: Encoder, value: LinkSource?) {
                // A null value writes nothing to the encoder.
                if (value != null) {

                    encoder.encodeInt(value.getCode())
                }
            }
        }

    }
}
