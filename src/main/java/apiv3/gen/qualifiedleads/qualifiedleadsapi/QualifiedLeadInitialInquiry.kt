/*
 * Names the channel of a lead's first inquiry as one of seven enum values with integer codes 0 to
 * 6, and serializes it as that code through a map from code to value.
 */
package apiv3.gen.qualifiedleads.qualifiedleadsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class QualifiedLeadInitialInquiry (val code: Int) {
    AGENT_PAGE(0),
    COMPASS_LISTING(1),
    DIGITAL_ADS(2),
    NON_COMPASS_LISTING(3),
    ZILLOW_CONNECTIONS(4),
    ZILLOW_NURTURE(5),
    NONE(6),
    ;

    object CodeLookup {
       val codeMap = values().associateBy { it.code }

        object Serializer : KSerializer<QualifiedLeadInitialInquiry?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder) = try {
                // Reading 4 returns ZILLOW_CONNECTIONS; any code outside 0 to 6 returns null, as
                // does a NumberFormatException from the decoder.
                codeMap[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            /**
             * For a null value nothing is written.
             */
            override fun serialize(encoder: Encoder, value: QualifiedLeadInitialInquiry?) =
                value?.let { encoder.encodeInt(it.code) } ?: Unit
        }
    }
    companion object {
    }
}
