/*
 * Enumerates enriched agent contact fields, each tagged with an integer code, and pairs them with
 * a serializer that maps between entries and codes. The serializer uses a lookup built once from
 * all entries, and decoding reads an integer and finds its entry in that lookup.
 */
package apiv3.gen.listing.listingcompliance

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CommonComplianceTypes(val code: Int) {
  ENRICHED_AGENT_PHONE(0),

  ENRICHED_AGENT_EMAIL(1),

  ENRICHED_AGENT_MOBILE(2),

  ENRICHED_AGENT_CONTACT_NAME(3)
  ;

  // Lookup of entries by their wire code.
  object CodeMap {
    /**
     * Each code here is distinct, so each code maps to exactly one entry; with associateBy, a
     * repeated code would keep only the last entry declared.
     */
    val byCode = values().associateBy(CommonComplianceTypes::code)

    // Writes entries as their integer code; unknown codes read back as null.
    object Serializer : KSerializer<CommonComplianceTypes?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): CommonComplianceTypes? {
        return try {
          byCode[decoder.decodeInt()]
        }
        catch (ex: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder, value: CommonComplianceTypes?) {
        if (value == null) {
          return
        }
        encoder.encodeInt(value.code)
      }
    }
  }

  companion object
}
