/*
 * Enumerates asset types with stable integer codes and converts between codes and entries; the
 * nested serializer writes a type as its code and reads it back through Lookup.byCode.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class AssetType(public val code: Int) {
    INDIVIDUAL(0),
    TEAM(1),
    BRANDFOLDER(2),
    MATTERPORT(3),
    MLS(4),
    ANALYTICS(5),
    LOGO(6),
    PHOTO_INGESTION(7),
    BRAND_PHOTO(8),
    BRAND_ELEMENT(9),
    BRAND_SOCIAL_LINKS(10),
    ;

    public companion object

    public object Lookup {
        /**
         * Eleven entries with distinct codes 0 through 10, so each code maps to one type.
         */
        public val byCode: Map<Int, AssetType> = entries.associateBy { it.code }

        public object Serializer : KSerializer<AssetType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): AssetType? {
                var code: AssetType? = null
                try {
                    // A NumberFormatException from decodeInt is caught, leaving the result null.
                    val l = decoder.decodeInt()
                    // Codes outside 0 to 10 find no entry, e.g. 8 gives BRAND_PHOTO and 11 gives
                    // null.
                    code = Lookup.byCode[l]
                } catch (ignored: java.lang.NumberFormatException) {
                }
                return code
            }

            override fun serialize(encoder: Encoder, value: AssetType?) {
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }
}
