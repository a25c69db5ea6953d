/*
 * Gives each asset origin a fixed integer code: Lookup.byCode resolves a code to its entry, and
 * Lookup.Serializer writes an origin as its code and reads it back through that map.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class AssetOrigin(public val code: Int) {
    LOCAL(0),
    GOOGLE_DRIVE(1),
    DROPBOX(2),
    ;

    public companion object

    public object Lookup {
        /**
         * Built once from all entries; codes 0 to 2 are distinct, so each key maps to exactly one
         * origin.
         */
        public val byCode: Map<Int, AssetOrigin> = entries.associateBy { it.code }

        public object Serializer : KSerializer<AssetOrigin?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): AssetOrigin? {
                var code: AssetOrigin? = null
                try {
                    val l = decoder.decodeInt()
                    // An unknown code yields null rather than failing, e.g. 2 gives DROPBOX but 5
                    // gives null.
                    code = Lookup.byCode[l]
                } catch (ignored: java.lang.NumberFormatException) {
                }
                return code
            }

            override fun serialize(encoder: Encoder, value: AssetOrigin?) {
                // Writes only the integer code, e.g. GOOGLE_DRIVE becomes 1.
                if (value != null) encoder.encodeInt(value.code)
            }
        }
    }
}
