/*
 * Turns transit types into integer codes and back for kotlinx.serialization. Lookup.byValue
 * indexes each constant by its code. Lookup.Serializer reads an integer and looks it up there, and
 * it writes a constant as its code, so DRIVING encodes as 2.
 */
package apiv3.gen.toursheet.toursheet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ToursheetTransitType(public val `value`: Int) {
  WALKING(0),
  TRANSIT(1),
  DRIVING(2),
  ;

  public companion object

  public object Lookup {
    public val byValue: Map<Int, ToursheetTransitType> =
        ToursheetTransitType.values().associateBy(ToursheetTransitType::value)

    public object Serializer : KSerializer<ToursheetTransitType?> {
      public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      public override fun deserialize(decoder: Decoder): ToursheetTransitType? {
        var fromValue: ToursheetTransitType? = null
        try {
          // A missing key such as 3 makes the map return null, and a NumberFormatException is
          // swallowed, so either case yields null.
          fromValue = byValue[decoder.decodeInt()]
        } catch (ignored: NumberFormatException) {
        }
        return fromValue
      }

      public override fun serialize(encoder: Encoder, `value`: ToursheetTransitType?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
