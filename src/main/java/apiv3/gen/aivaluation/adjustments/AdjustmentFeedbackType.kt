/*
 * Defines three feedback kinds, each tied to a fixed integer code, and a serializer that carries
 * them on the wire as bare ints. Decoding and encoding both go through that code: reads look it up
 * in a table built from every constant, and writes emit it.
 */
package apiv3.gen.aivaluation.adjustments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AdjustmentFeedbackType(val value: Int) {
  DONT_TRUST(0),
  DONT_UNDERSTAND(1),
  NOT_USEFUL(2),
;

  companion object {}

  object ValueMap {
    object Serializer : KSerializer<AdjustmentFeedbackType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder) =
        try {
          // A code with no matching constant, such as 3, gets null from the map lookup rather than
          // an error.
          decoder.decodeInt()?.let(valueMap::get)
        } catch (e: NumberFormatException) {
          // Values that can't be read as an int decode to null
          null
        }

      override fun serialize(encoder: Encoder, value: AdjustmentFeedbackType?)
        { value?.value?.let(encoder::encodeInt) }
    }

    val valueMap: Map<Int, AdjustmentFeedbackType> = AdjustmentFeedbackType.values().associateBy({it.value}, {it})
  }

}
