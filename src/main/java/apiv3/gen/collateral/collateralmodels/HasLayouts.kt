/*
 * Converts a two-state layout flag to and from integers: Mapper builds a value-to-entry table
 * once, and its serializer decodes an int through that table and encodes an entry's int.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class HasLayouts constructor(value: Int) {
    NO_LAYOUTS(0),  // Doesn't have layouts
    HAS_LAYOUTS(1),
    ;

    /**
     * Number written on the wire for each entry.
     */
    val value: Int = value

    companion object

    // Looks up entries by their numeric value
    object Mapper {
        /**
         * Built from values(), so any added entry becomes decodable; associateBy keeps only the
         * last entry for a duplicated value.
         */
        val layoutsByValue: Map<Int, HasLayouts> = HasLayouts.values().associateBy { it.value }

        // Reads and writes entries as their numeric value
        object HasLayoutsSerializer : KSerializer<HasLayouts?> {
            override fun deserialize(decoder: Decoder): HasLayouts? {
                return try {
                    val value = decoder.decodeInt()
                    // An int with no matching entry, such as 2, yields null rather than an error.
                    Mapper.layoutsByValue[value]
                } catch (e: NumberFormatException) {
                    null
                }
            }

            override fun serialize(
                encoder: Encoder,
                value: HasLayouts?
            ) {
                value?.let {
                    encoder.encodeInt(it.value)
                }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
}
