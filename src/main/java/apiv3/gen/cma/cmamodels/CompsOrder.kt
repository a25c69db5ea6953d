/*
 * Defines comp ordering modes, each carrying an integer code, plus a serializer that turns those
 * codes into constants and back through a lookup map built once from every constant.
 */
package apiv3.gen.cma.cmamodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CompsOrder(
  val value: Int
) {
  UNDEFINED(0),
  MANUAL(1),
  STATUS(2),
  SALE_STATUS(3);

  companion object

  internal object  ValueLookup {
    /**
     * Keys are each constant's integer code, so decoding 2 gives STATUS.
     */
    val  valueMap: Map<Int, CompsOrder> = CompsOrder.values().associateBy( {
       it.value
    },  {
       it
    })

    internal object  ValueSerializer : KSerializer<CompsOrder?> {
      override fun deserialize(decoder: Decoder): CompsOrder? {
        try {
          val value = decoder.decodeInt()
          // Codes that match no constant, such as 7, decode to null instead of failing.
          return valueMap[value]
        } catch(exception: NumberFormatException) {
        }

        return null
      }
      override  fun  serialize(encoder: Encoder, value: CompsOrder?)  {
        // A null value writes nothing to the encoder.
        if(value != null) {
          encoder.encodeInt(value.value)
        }
      }
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

    }
  }
}
