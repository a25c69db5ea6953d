/*
 * Maps each CMA output section to a fixed integer code, and converts between the two during
 * serialization. Lookup builds a code-to-section map once from all constants; its nested
 * serializer reads an integer through that map and writes a section's code.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CmaOutputSection(public val `value`: Int) {
    UNDEFINED(0),

    COVER(1),

    SUBJECT_DETAILS(2),

    MAP(3),

    SIDE_BY_SIDE_COMPARISON(4),

    STATUS_COMPARISON(5),

    CHARTS_PRICE_VS_SQFT(6),

    CHARTS_PRICE_VS_DOM(7),

    CHARTS_LISTING_AVERAGES(8),

    ESTIMATE(9),

    UPGRADE_SUGGESTIONS(10),

    CONTACT(11),

    CUSTOM_PDF(12),

    MARKET_TREND_REPORT(13),

    NETSHEETS(14);

    public object Lookup {
        /**
         * Built from values(), so every constant is reachable by its code; if two constants shared
         * a code, associateBy would keep the last one.
         */
        public val valueMap: Map<Int, CmaOutputSection> = values().associateBy(CmaOutputSection::value)

        // Encodes the section as its numeric value; unknown values decode to null
        public object CmaOutputSectionSerializer : KSerializer<CmaOutputSection?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CmaOutputSection? {
                var section: CmaOutputSection? = null
                try {
                    // A NumberFormatException raised here is swallowed and leaves section null, so
                    // malformed input also decodes to null.
                    val decoded = decoder.decodeInt()
                    // A code with no entry, such as 15, yields null rather than an error.
                    section = valueMap[decoded]
                } catch(ex: NumberFormatException) {}
                return section
            }

            override fun serialize(encoder: Encoder, `value`: CmaOutputSection?) {
                // A null section writes nothing to the encoder.
                if  (value != null)
                    encoder.encodeInt(value.value)
            }
        }
    }

    public companion object
}
