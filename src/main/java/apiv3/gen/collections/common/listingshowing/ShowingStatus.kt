/*
 * Defines the showing statuses, each tied to a fixed integer code, and a serializer that converts
 * statuses to and from those codes. Decoding reads an integer and looks it up in codeMap. Encoding
 * writes the status's code.
 */
package apiv3.gen.collections.common.listingshowing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Suppress("unused")
enum class ShowingStatus(val value: Int)
{

  REQUESTED(value = 0),

  REQUEST_CANCELLED(value = 1),

  PENDING_CONFIRMATION(value = 2),

  SCHEDULED(value = 3),

  SEEN(value = 4),

  ;

  companion object

  object CodeLookup
  {

    // Built once from every constant. Codes must stay unique, because associateBy keeps only the
    // last constant for a repeated code.
    val codeMap: Map<Int, ShowingStatus> = values().associateBy { it.value }

    object CodeSerializer : KSerializer<ShowingStatus?>
    {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): ShowingStatus?
      {
        return try
        {
          val code = decoder.decodeInt()
          // A code with no matching constant, such as 7, is absent from the map and yields null.
          CodeLookup.codeMap[code]
        }
        catch (e: NumberFormatException)
        {
          null
        }
      }

      fun writeCode(encoder: Encoder, value: ShowingStatus?)
      {
        value?.apply {
          encoder.encodeInt(this.value)
        }
      }

      override fun serialize(encoder: Encoder, value: ShowingStatus?)
      {
        writeCode(encoder, value)
      }
    }

  }
}
