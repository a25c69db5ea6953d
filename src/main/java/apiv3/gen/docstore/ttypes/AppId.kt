/*
 * Maps each app kind to a fixed integer code and serializes it as that integer. Lookup builds a
 * code-to-constant map once, and AppIdSerializer reads an int through that map and writes a
 * constant's code.
 */
package apiv3.gen.docstore.ttypes

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AppId(private val value: Int) {
    VALUATION(0),
    SHOWSHEET(1),
    CUSTOM_BOUNDS(2),
    PITCH(3),
    TOURSHEET(4),
    BOARD_DRAFTS(5),
    DESIGN_STUDIO(6),
    BRIEF(7),
    DESIGN_STUDIO_DOCUMENT(8),
    DESIGN_STUDIO_TEMPLATE(9),
    VALUATION_CMA_REPORT(10),
    DESIGN_STUDIO_VIDEO(11),
    ;

    fun getValue(): Int {
        return value
    }

    companion object

    object Lookup {
        /**
         * Codes are distinct, so associateBy keeps all twelve constants; key 4 gives TOURSHEET.
         */
        private val appIdsById = AppId.values().associateBy { it.getValue() }
        fun getAppIdsById() = appIdsById

        /**
         * Serializes an [AppId] as its numeric value; unknown values decode to null.
         */
        object AppIdSerializer : KSerializer<AppId?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

            /**
             * A code with no constant, such as 12, misses the map and yields null.
             */
            override fun deserialize(decoder: Decoder): AppId? = try {
                val id = decoder.decodeInt()
                getAppIdsById()[id]
            } catch (e: NumberFormatException) {
                null
            }

            /**
             * A null value writes nothing.
             */
            override fun serialize(encoder: Encoder, value: AppId?) {
                if (value != null) {
                    encoder.encodeInt(value.getValue())
                }
            }
        }

    }
}
