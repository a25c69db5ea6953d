/*
 * Maps coverage error reasons to integer codes 0 through 7 and converts them both ways during
 * kotlinx serialization. byCode indexes the entries by code, and the nested serializer uses it to
 * turn a decoded integer into an entry, then writes an entry back as its code.
 */
package apiv3.gen.showingtimemodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CoverageErrorCode(private val value: Int) {
    MISSING_MLS_MEMBERSHIP(0),
    INVALID_MLS_MEMBERSHIP(1),
    INVALID_LISTING(2),
    UNSUPPORTED_LISTING_STATUS(3),
    NOT_MLS_LISTING(4),
    UNSUPPORTED_IN_SHOWINGTIME(5),
    OUT_OF_COVERAGE_GEO(6),
    UNKNOWN_FEED(7);

    fun getCode(): Int {
        return value
    }

    companion object

    object CoverageErrorCodeLookup {
        /**
         * Keyed by getCode(); if two entries shared a code, associateBy would keep only the later
         * one.
         */
        val byCode = values().associateBy { it.getCode() }

        object CoverageErrorCodeSerializer : KSerializer<CoverageErrorCode?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): CoverageErrorCode? {
                var result: CoverageErrorCode? = null
                try {
                    val value = decoder.decodeInt()
                    // Codes outside 0..7 give null; for example, 8 decodes to null, while 6 gives
                    // OUT_OF_COVERAGE_GEO.
                    result = byCode[value]
                } catch (e: NumberFormatException) {
                }
              return result
            }

            override fun serialize(encoder: Encoder, value: CoverageErrorCode?) = encodeValue(encoder, value)

            private fun encodeValue(encoder: Encoder, value: CoverageErrorCode?) {
                // A null value is skipped, so nothing is encoded for it.
                if (value != null) {

                    encoder.encodeInt(value.getCode())
                }
            }
        }

    }
}
