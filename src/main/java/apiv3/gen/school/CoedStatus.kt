/*
 * Maps school coed status to fixed integer codes and converts them in both directions. ValueLookup
 * builds a code-to-constant map once from every constant, and CodeSerializer reads codes back
 * through it, while writing uses each constant's code directly.
 */
package apiv3.gen.school

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CoedStatus(val code: Int)
{
  ALL_BOYS(0),
  ALL_GIRLS(1),
  COED(2),
  UNKNOWN(3)
  ;

  object ValueLookup
  {
    // Built with associateBy over values(), so codes must stay unique; a duplicate code would keep
    // only the last constant.
    val valueMap = CoedStatus.values().associateBy { it.code }

    object CodeSerializer : KSerializer<CoedStatus?>
    {
      override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, value: CoedStatus?)
      {
        // A null value writes nothing
        if (value != null)
        {
          encoder.encodeInt(value.code)
        }
      }

      override fun deserialize(decoder: Decoder): CoedStatus?
      {
        var value: CoedStatus? = null
        try
        {
          val l = decoder.decodeInt()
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
