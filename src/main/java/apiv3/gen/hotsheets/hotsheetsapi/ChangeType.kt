/*
 * Ties each change kind to a fixed integer code, and Lookup.Serializer converts between codes and
 * constants through the byValue map, with null for codes it does not know.
 */
package apiv3.gen.hotsheets.hotsheetsapi

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ChangeType(val value: Int) {
  NEW_LISTING(0),
  PRICE_INCREASE(1),
  PRICE_REDUCTION(2),
  BACK_ON_MARKET(3),
  PRIVATE_EXCLUSIVE(4),

  ;

  companion object

  object Lookup {
    /**
     * Built once, on first use of Lookup, to find a constant by its code; for example, 2 maps to
     * PRICE_REDUCTION.
     */
    val byValue = values().associateBy { it.value }

    object Serializer : KSerializer<ChangeType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

      override fun deserialize(decoder: Decoder): ChangeType? {
          return try {
            val l = decoder.decodeInt()
            // A code with no matching constant, such as 5, gives null rather than an error.
            byValue[l]
          } catch (e: NumberFormatException) {
            null
          }
      }

      override fun serialize(encoder: Encoder, value: ChangeType?) {
        // A null value writes nothing to the encoder.
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
