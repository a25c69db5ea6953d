/*
 * Defines three border styles with integer codes and a serializer that converts between a style
 * and its code. StyleLookup builds a code-to-style map once from the enum entries. StyleSerializer
 * reads an int and looks it up in that map, so unknown codes decode to null.
 */
package apiv3.gen.bi.dashboard.data.grid

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("EnumEntryName")
enum class BorderStyle(val value: Int) {
    FULL(0),
    SEPARATOR(1),
    HIDDEN(2);

    companion object

    object StyleLookup {

        /**
         * Codes are unique, so associateBy keeps one entry per style; for example, 2 maps to
         * HIDDEN.
         */
        private val styleByCode = BorderStyle.values().associateBy { it.value }

        fun getStyleByCode(): Map<Int, BorderStyle> {
            return styleByCode
        }

        @Suppress("JoinDeclarationAndAssignment")
        object StyleSerializer : KSerializer<BorderStyle?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): BorderStyle? {
                var style: BorderStyle? = null
                try {
                    val l = decoder.decodeInt()
                    // A code with no entry, such as 5, gives null rather than an error.
                    style = getStyleByCode()[l]
                } catch (nfe: NumberFormatException) {
                }
                return style
            }

            override fun serialize(encoder: Encoder, value: BorderStyle?) {
                if (value != null) {
                    val j = value.value
                    encoder.encodeInt(j)
                }
            }
        }

    }
}
