/*
 * Defines assessment term constants with the integer each is stored as, plus a serializer that
 * reads and writes that integer instead of the name. Decoding looks the integer up in a map built
 * once from all constants.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

enum class AssessmentTerm(val value: Int) {
  MONTHLY(0),
  YEARLY(1),
  ONE_TIME(2);

  companion object

  // Maps the wire integer back to its constant
  object ValueLookup {
    val valueMap: Map<Int, AssessmentTerm> = AssessmentTerm.values().associateBy(AssessmentTerm::value)

    object Serializer : KSerializer<AssessmentTerm?> {

      override val descriptor: SerialDescriptor
          = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      // A read integer with no constant, such as 5, finds no map entry, so the result is null
      // rather than an error.
      override fun deserialize(decoder: Decoder): AssessmentTerm? {
        return try {
          val value = decoder.decodeInt()
          ValueLookup.valueMap[value]
        } catch (e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder, value: AssessmentTerm?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
