/*
 * Converts layout types between enum constants and their integer codes for kotlinx.serialization.
 * Lookup.byValue indexes both constants by code. Lookup.Serializer decodes an integer through that
 * index and encodes a constant as its code, so MAX_DETAILS is written as 1 and read back as
 * MAX_DETAILS.
 */
package apiv3.gen.toursheet.toursheet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ToursheetLayoutType(public val `value`: Int) {
  CLASSIC(0),
  MAX_DETAILS(1),
  ;

  public companion object

  public object Lookup {
    public val byValue: Map<Int, ToursheetLayoutType> =
        ToursheetLayoutType.values().associateBy(ToursheetLayoutType::value)

    public object Serializer : KSerializer<ToursheetLayoutType?> {
      public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      // A code other than 0 or 1, or a NumberFormatException from the decoder, ends in null rather
      // than an error.
      public override fun deserialize(decoder: Decoder): ToursheetLayoutType? {
        var fromValue: ToursheetLayoutType? = null
        try {
          fromValue = byValue[decoder.decodeInt()]
        } catch (ignored: NumberFormatException) {
        }
        return fromValue
      }

      public override fun serialize(encoder: Encoder, `value`: ToursheetLayoutType?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
