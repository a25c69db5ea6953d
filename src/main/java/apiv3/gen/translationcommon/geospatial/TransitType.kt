/*
 * Gives each transit type a fixed integer code, with a serializer that writes each type as its
 * code and reads it back.
 */
package apiv3.gen.translationcommon.geospatial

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

    companion object {
    }

    // Looks up transit types by their numeric wire code
    object CodeLookup {
        /**
         * Maps each code to its constant, e.g. 2 to COMMUTER_RAIL; if two constants shared a code,
         * associateBy would keep only the last.
         */
        val byCode = TransitType.values().associateBy { it.value }

        object Serializer : KSerializer<TransitType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            /**
             * Reads an int and looks it up, so a code with no constant, such as 7, yields null
             * instead of throwing.
             */
            override fun deserialize(decoder: Decoder): TransitType? = try { byCode[decoder.decodeInt()] } catch (e: NumberFormatException) { null }

            override fun serialize(encoder: Encoder, value: TransitType?) {
                // A null value leads to no encode call here.
                value?.let {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
