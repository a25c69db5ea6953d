/*
 * Enumerates agent contact details that a listing may hide, each tagged with an integer code from
 * 0 to 4. It supplies a nullable serializer that writes the code and reads it back through a
 * code-to-entry map.
 */
package apiv3.gen.listing.listingcompliance

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ContactInfoCompliance(val code: Int) {
  HIDE_AGENT_CONTACT_NAME(0),

  HIDE_AGENT_PHONE(1),

  HIDE_AGENT_MOBILE(2),

  HIDE_AGENT_EMAIL(3),

  HIDE_BUYER_AGENT(4)
  ;

  // Lookup of entries by their wire code.
  object CodeMap {
    /**
     * Built from every entry, so a new constant with a fresh code becomes decodable with no other
     * change.
     */
    val byCode = values().associateBy(ContactInfoCompliance::code)

    // Writes entries as their integer code; unknown codes read back as null.
    object Serializer : KSerializer<ContactInfoCompliance?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
            "StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): ContactInfoCompliance? {
        return try {
          // Decoding 4 yields HIDE_BUYER_AGENT, while 5 or -1 match no key and yield null rather
          // than an error.
          byCode[decoder.decodeInt()]
        }
        catch (ex: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder, value: ContactInfoCompliance?) {
        if (value == null) {
          return
        }
        encoder.encodeInt(value.code)
      }
    }
  }

  companion object
}
