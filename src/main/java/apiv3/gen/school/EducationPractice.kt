/*
 * Maps school education practices to fixed integer codes. ValueLookup holds a code-to-constant map
 * built once, which CodeSerializer reads when decoding, while encoding writes the constant's code
 * as an int.
 */
package apiv3.gen.school

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class EducationPractice(val code: Int)
{
  COMMON(0),
  MONTESSORI(1),
  SPECIAL_EDUCATION(2),
  ALTERNATIVE(3)
  ;

  object ValueLookup
  {
    val valueMap = EducationPractice.values().associateBy { it.code }

    object CodeSerializer : KSerializer<EducationPractice?>
    {
      override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, value: EducationPractice?)
      {
        // A null value writes nothing
        if (value != null)
        {
          encoder.encodeInt(value.code)
        }
      }

      override fun deserialize(decoder: Decoder): EducationPractice?
      {
        var value: EducationPractice? = null
        try
        {
          val l = decoder.decodeInt()
          // An unmapped code yields null rather than an error: decoding 2 gives SPECIAL_EDUCATION,
          // decoding 9 gives null, as does a NumberFormatException from the decoder.
          value = valueMap[l]
        }
        catch (e: NumberFormatException)
        {
        }
        return value
      }
    }
  }

  companion object
}
