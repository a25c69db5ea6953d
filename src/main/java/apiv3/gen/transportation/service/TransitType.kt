/*
 * Defines four transit modes, each tied to a fixed integer code, and a serializer that writes that
 * code and reads it back through a code-to-constant table, turning unknown codes into null.
 */
package apiv3.gen.transportation.service

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class TransitType(val value: Int) {
    METRO_RAIL(0),
    BUS(1),
    COMMUTER_RAIL(2),
    FERRY(3);

    companion object

    // Maps each numeric code to its transit type.
    object TransitTypeLookup {
        /**
         * Built once on first use of the lookup; codes are unique, so code 2 maps to
         * COMMUTER_RAIL.
         */
        val typesByCode: Map<Int, TransitType> = values().associateBy { it.value }

        object TransitTypeSerializer : KSerializer<TransitType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * Decodes the integer and looks it up, so an unmapped code such as 7 yields null
             * instead of an exception.
             */
            override fun deserialize(decoder: Decoder): TransitType? {
                return try {
                    decoder.decodeInt().let { typesByCode[it] }
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(encoder: Encoder, value: TransitType?) {
                value?.let { encoder.encodeInt(it.value) }
            }
        }
    }
}
