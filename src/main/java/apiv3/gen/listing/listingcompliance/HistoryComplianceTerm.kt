/*
 * Enumerates the term unit for history compliance (years, days or no compliance), each tagged with
 * an integer code. It supplies the nullable serializer that HistoryCompliance uses for its term
 * field.
 */
package apiv3.gen.listing.listingcompliance

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class HistoryComplianceTerm(val code: Int) {
  YEARS(0),

  DAYS(1),

  NO_COMPLIANCE(2)
  ;

  // Lookup of entries by their wire code.
  object CodeMap {
    /**
     * Keyed by code rather than by position, so lookups stay correct if entries are reordered.
     */
    val byCode = values().associateBy(HistoryComplianceTerm::code)

    // Writes entries as their integer code; unknown codes read back as null.
    object Serializer : KSerializer<HistoryComplianceTerm?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): HistoryComplianceTerm? {
        return try {
          // Reads an integer and looks it up, so 1 decodes to DAYS, while 3 matches no entry and
          // decodes to null.
          byCode[decoder.decodeInt()]
        }
        catch (ex: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder, value: HistoryComplianceTerm?) {
        if (value == null) {
          return
        }
        encoder.encodeInt(value.code)
      }
    }
  }

  companion object
}
