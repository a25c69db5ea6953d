/*
 * Maps three mode names to integer codes, and CodeLookup.CodeSerializer lets kotlinx serialization
 * read and write the enum as those integers.
 */
package apiv3.gen.filterv2.filterconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ModeType(val value: Int) {
    SEARCH(0),
    BROKER_TOUR(1),
    EDIT_SEARCH(2);

    companion object

    object CodeLookup {
        /**
         * Built once from values(); for example, code 2 maps to EDIT_SEARCH, while a code such as
         * 5 has no key.
         */
        val byCode: Map<Int, ModeType?> = values().associateBy { it.value }
        object CodeSerializer: KSerializer<ModeType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
            /**
             * Reads an Int and looks it up in byCode, returning null for a code with no entry.
             */
            override fun deserialize(decoder: Decoder): ModeType? {
                var type: ModeType? = null
                try {
                    val code = decoder.decodeInt()
                    type = byCode[code]
                } catch (e: NumberFormatException) {
                }
                return type
            }

            /**
             * Writes the constant's integer code; a null value writes nothing.
             */
            override fun serialize(encoder: Encoder, value: ModeType?) {
                if(value != null) {
                    encoder.encodeInt(value.value)
                }
            }
        }
    }
}
