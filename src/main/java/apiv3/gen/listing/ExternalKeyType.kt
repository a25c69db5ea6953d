/*
 * Enumerates kinds of external keys with fixed integer codes and supplies the serializer that
 * ExternalKey uses for its externalKeyType field. ValueLookup builds a code-to-constant map once.
 * ValueSerializer encodes a constant as its code, and decoding looks the code up in that map.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ExternalKeyType(public val `value`: Int) {
    MLS_ID(0),
    MLS_KEY(1),
    FOLIO_NUMBER(2),
    HREO_ID(3),
    HREO_RENTAL_ID(4),
    MLS_SOURCE_ID(5),
    SOURCE_FEED(6),
    PARCEL_ID(7),
    MLS_ID_ALT(8),
    ACRIS_DOC_ID(9),
    COMPASS_INGESTION_SOURCE_FEED(10);

    public companion object

    public object ValueLookup {
        /**
         * Codes run 0 through 10 with no gaps, so 9 maps to ACRIS_DOC_ID.
         */
        public val valueMap: Map<Int, ExternalKeyType>

        init {
            val values = enumValues<ExternalKeyType>()
            valueMap = values.associateBy { it.value }
        }

        public object ValueSerializer : KSerializer<ExternalKeyType?> {
            public override val descriptor: SerialDescriptor =
                    PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            public override fun serialize(encoder: Encoder, `value`: ExternalKeyType?) {
                if (value != null) encoder.encodeInt(value.value)
            }

            public override fun deserialize(decoder: Decoder): ExternalKeyType? =
                    try {
                        // Any code outside 0 to 10, such as 11, finds no entry and yields null.
                        valueMap[decoder.decodeInt()]
                    } catch(e: NumberFormatException) {
                        null
                    }
        }
    }
}
