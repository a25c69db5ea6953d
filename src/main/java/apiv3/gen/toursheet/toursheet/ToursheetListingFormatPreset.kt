/*
 * Translates listing format presets between enum constants and integer codes for
 * kotlinx.serialization. Lookup.byValue is filled from every constant's value. Lookup.Serializer
 * turns a decoded integer into a constant through that map and writes a constant back as its code.
 */
package apiv3.gen.toursheet.toursheet

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class ToursheetListingFormatPreset(public val `value`: Int) {
  CLIENT(0),
  AGENT(1),
  /**
   * Code 2, so decoding 2 resolves here through byValue, while any code outside 0 to 2 decodes to
   * null.
   */
  CUSTOM(2),
  ;

  public companion object

  public object Lookup {
    public val byValue: Map<Int, ToursheetListingFormatPreset> =
        ToursheetListingFormatPreset.values().associateBy(ToursheetListingFormatPreset::value)

    public object Serializer : KSerializer<ToursheetListingFormatPreset?> {
      public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      public override fun deserialize(decoder: Decoder): ToursheetListingFormatPreset? {
        var fromValue: ToursheetListingFormatPreset? = null
        try {
          fromValue = byValue[decoder.decodeInt()]
        } catch (ignored: NumberFormatException) {
        }
        return fromValue
      }

      public override fun serialize(encoder: Encoder, `value`: ToursheetListingFormatPreset?) {
        // A null preset writes nothing to the encoder.
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
