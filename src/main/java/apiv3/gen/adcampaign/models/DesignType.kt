/*
 * Gives the two design types the integer codes 0 and 1. CodeLookup.byCode maps those codes back to
 * entries, and DesignTypeSerializer uses that map to read an int and writes an entry's code.
 */
package apiv3.gen.adcampaign.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class DesignType(val code: Int) {
    AUTOMATIC(0),
    CUSTOM(1);

    object CodeLookup {
        val byCode: Map<Int, DesignType> = values().associateBy { it.code }

        object DesignTypeSerializer : KSerializer<DesignType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): DesignType? {
                return try {
                    // Only 0 and 1 map to entries; any other int, such as 2, yields null.
                    byCode[decoder.decodeInt()]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: DesignType?) {
                // When value is null, no encoder call is made at all. Otherwise the entry's code,
                // 0 or 1, is written as an int.
                value?.let { encoder.encodeInt(value.code) }
            }
        }
    }

    companion object
}
