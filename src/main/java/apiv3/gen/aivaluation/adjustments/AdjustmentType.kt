/*
 * Lists eight adjustment categories with integer codes 0 to 7 and serializes them as those bare
 * ints. The serializer relies on the table at the bottom, which indexes every constant by its
 * code, so decoding 4 gives SQUARE_FOOT.
 */
package apiv3.gen.aivaluation.adjustments

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AdjustmentType(val value: Int) {
  ALL(0),
  USER_DEFINED(1),
  TEMPORAL(2),
  SPATIAL(3),
  SQUARE_FOOT(4),
  AMENITY(5),
  BUILDING_FLOOR(6),
  LOT_SIZE(7),
;

  companion object {}

  object ValueMap {
    object Serializer : KSerializer<AdjustmentType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder) =
        try {
          decoder.decodeInt()?.let(valueMap::get)
        } catch (e: NumberFormatException) {
          // Values that can't be read as an int decode to null
          null
        }

      /**
       * A null value writes nothing at all, since the safe call skips encodeInt.
       */
      override fun serialize(encoder: Encoder, value: AdjustmentType?)
        { value?.value?.let(encoder::encodeInt) }
    }

    /**
     * Codes must stay unique, because associateBy keeps only the last constant for a repeated key.
     */
    val valueMap: Map<Int, AdjustmentType> = AdjustmentType.values().associateBy({it.value}, {it})
  }

}
