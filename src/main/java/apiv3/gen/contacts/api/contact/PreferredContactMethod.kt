/*
 * Defines a contact-method enum that travels as an integer code. Lookup indexes the constants by
 * code once, and its Serializer turns decoded integers back into constants through that index.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class PreferredContactMethod(val code: Int) {
  EMAIL(0),
  PHONE(1),
  TEXT(2);

  companion object

  // Maps each wire code to its constant and serializes the enum as that code.
  object Lookup {
    /**
     * Maps 0 to EMAIL, 1 to PHONE and 2 to TEXT; if two constants shared a code, associateBy would
     * keep the later one.
     */
    val byCode: Map<Int, PreferredContactMethod> = values().associateBy { it.code }

    object Serializer : KSerializer<PreferredContactMethod?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): PreferredContactMethod? {
        // Decoding 1 gives PHONE and decoding 9 gives null; a NumberFormatException from decodeInt
        // also yields null.
        return try { byCode[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
      }

      fun encodeValue(encoder: Encoder, e: PreferredContactMethod?) {
        if (e != null) encoder.encodeInt(e.code)
      }

      override fun serialize(encoder: Encoder, value: PreferredContactMethod?) {
        encodeValue(encoder, value)
      }
    }
  }
}
