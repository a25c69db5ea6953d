/*
 * Classifies a commission as undefined, flat or percentage, each with an integer code, and
 * converts it to and from a bare int on the wire. The lookup table indexes every constant by its
 * code, so decoding 2 gives PERCENTAGE.
 */
package apiv3.gen.apex.apexservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CommissionType(val value: Int) {
  UNDEFINED(0),
  FLAT(1),
  PERCENTAGE(2),
;

  companion object {}

  object ValueMap {
    object Serializer : KSerializer<CommissionType?> {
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
       * Encoding emits the constant's code, so FLAT becomes 1, and a null commission type emits
       * nothing.
       */
      override fun serialize(encoder: Encoder, value: CommissionType?)
        { value?.value?.let(encoder::encodeInt) }
    }

    val valueMap: Map<Int, CommissionType> = CommissionType.values().associateBy({it.value}, {it})
  }

}
