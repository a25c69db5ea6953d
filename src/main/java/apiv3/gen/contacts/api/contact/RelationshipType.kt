/*
 * Defines a four-state relationship enum that travels as an integer code. Lookup indexes the
 * constants by code once, and its nested Serializer maps decoded integers through that index and
 * writes each constant's code on output.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class RelationshipType(val code: Int) {
  PENDING_REVIEW(0),
  APPROVED_FOR_CRM(1),
  MARKETING_CENTER(2),
  LIKELY_PAST_CLIENT(3);

  companion object

  // Maps each wire code to its constant and serializes the enum as that code.
  object Lookup {
    /**
     * Maps 0 to PENDING_REVIEW through 3 to LIKELY_PAST_CLIENT, built once from values().
     */
    val byCode: Map<Int, RelationshipType> = values().associateBy { it.code }

    object Serializer : KSerializer<RelationshipType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): RelationshipType? {
        // Decoding 2 gives MARKETING_CENTER; an out-of-range code such as 4 gives null, as does a
        // NumberFormatException from decodeInt.
        return try { byCode[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
      }

      fun encodeValue(encoder: Encoder, e: RelationshipType?) {
        // Writes the constant's integer code, for example 1 for APPROVED_FOR_CRM.
        if (e != null) encoder.encodeInt(e.code)
      }

      override fun serialize(encoder: Encoder, value: RelationshipType?) {
        encodeValue(encoder, value)
      }
    }
  }
}
