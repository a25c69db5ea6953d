/*
 * Maps the integer codes of hosting tools to enum constants and back for kotlinx.serialization.
 * The Lookup map is built once from every constant's value. Its Serializer reads an integer and
 * resolves it through that map, yielding null for an unknown code, and it writes a constant as its
 * integer code.
 */
package apiv3.gen.toursheet.toursheet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ToursheetHostingTool(public val `value`: Int) {
  SALES(0),
  RENTALS(1),
  FOLDERS(2),
  ;

  public companion object

  public object Lookup {
    /**
     * Keyed by code, so decoding 2 returns FOLDERS, while decoding 7 finds no key and returns
     * null.
     */
    public val byValue: Map<Int, ToursheetHostingTool> =
        ToursheetHostingTool.values().associateBy(ToursheetHostingTool::value)

    public object Serializer : KSerializer<ToursheetHostingTool?> {
      public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      public override fun deserialize(decoder: Decoder): ToursheetHostingTool? {
        var fromValue: ToursheetHostingTool? = null
        try {
          fromValue = byValue[decoder.decodeInt()]
        } catch (ignored: NumberFormatException) {
        }
        return fromValue
      }

      public override fun serialize(encoder: Encoder, `value`: ToursheetHostingTool?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
