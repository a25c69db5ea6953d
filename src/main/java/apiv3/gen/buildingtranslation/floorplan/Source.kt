/*
 * An enum of where a floor plan's data came from, where each constant carries an integer code;
 * ValueLookup maps codes back to constants and supplies the serializer that FloorPlan's source
 * field uses.
 */
package apiv3.gen.buildingtranslation.floorplan

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class Source(val value: Int) {

    LISTING(0),

    BUILDING_EDITOR(1);

    object ValueLookup {

        /**
         * Built once from values(), keyed by each constant's code; for example, code 1 maps to
         * BUILDING_EDITOR.
         */
        val valuesByCode = values().associateBy { it.value }
        // Writes and reads the enum as its integer code; unknown codes decode to null
        object Serializer: KSerializer<Source?> {
            override val descriptor : SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            override fun serialize(encoder: Encoder, value: Source?) {
                value?.let { encoder.encodeInt(it.value) }
            }

            override fun deserialize(decoder: Decoder): Source? {
                return try {
                    // A NumberFormatException thrown while decoding also yields null instead of
                    // propagating.
                    decoder.decodeInt().let { ValueLookup.valuesByCode[it] }
                } catch (ex: NumberFormatException) {
                    null
                }
            }
        }
    }

    companion object
}
