/*
 * Lists the kinds of object an asset can be used in, each with an integer code, and supplies a
 * serializer that stores the kind as that code.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class AssetUsageObjectType(public val code: Int) {
    MC_COLLATERAL(0),
    CRM_EMAIL(1),
    DIGITAL_AD(2),
    VIDEO_STUDIO(3),
    ;

    public companion object

    public object Lookup {
        /**
         * Codes 0 to 3 are distinct, so the map holds one entry per kind.
         */
        public val byCode: Map<Int, AssetUsageObjectType> = entries.associateBy { it.code }

        public object Serializer : KSerializer<AssetUsageObjectType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): AssetUsageObjectType? {
                var code: AssetUsageObjectType? = null
                try {
                    val l = decoder.decodeInt()
                    // Looking the code up in the map lets an unmatched code like 4 become null,
                    // while 3 gives VIDEO_STUDIO.
                    code = Lookup.byCode[l]
                } catch (ignored: java.lang.NumberFormatException) {
                }
                return code
            }

            override fun serialize(encoder: Encoder, value: AssetUsageObjectType?) {
                // Writes only the integer code, e.g. DIGITAL_AD becomes 2.
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }
}
