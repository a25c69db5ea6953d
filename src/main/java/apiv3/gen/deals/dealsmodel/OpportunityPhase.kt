/*
 * Maps opportunity phases to the integer codes 0 to 3 used in serialized data. Lookup.byValue
 * indexes the constants by code; the nested Serializer decodes an int through that map and encodes
 * a phase as its code.
 */
package apiv3.gen.deals.dealsmodel

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class OpportunityPhase(val value: Int) {

    PRE(0),
    ACTIVE(1),
    CLOSE(2),
    INACTIVE(3);

    object Lookup {
        /**
         * Built once from values(), so a code with no constant, such as 7, has no entry and looks
         * up as null.
         */
        val byValue = OpportunityPhase.values().associateBy(OpportunityPhase::value)


        object Serializer : KSerializer<OpportunityPhase?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            // Unknown values decode to null instead of failing
            override fun deserialize(decoder: Decoder): OpportunityPhase? {
                return try {
                    // Only NumberFormatException is caught; any other decoder error still
                    // propagates.
                    decoder.decodeInt().let { byValue[it] }
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: OpportunityPhase?) {
                if (value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }

    companion object
}
