/*
 * Maps each listing kind to an integer code and back for kotlinx.serialization; the Serializer
 * encodes a constant's code and decodes via the byCode table.
 */
package apiv3.gen.listing

public enum class ListingType(public val code: kotlin.Int) {
  LISTING(0),
  BUILDING(1),
  SALES(2),
  SHORT_TERM_RENTAL(3),
  ;

  public companion object

  public object Lookup {
    public val byCode: kotlin.collections.Map<kotlin.Int, ListingType> = ListingType.values().associateBy { it.code }

    public object Serializer : kotlinx.serialization.KSerializer<ListingType?> {
      override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor", kotlinx.serialization.descriptors.PrimitiveKind.STRING)

      override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): ListingType? {
        return try {
          // E.g. decoding 3 yields SHORT_TERM_RENTAL, while 5 has no entry and yields null.
          ListingType.Lookup.byCode[decoder.decodeInt()]
        } catch(e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: ListingType?) {
        // Null is allowed by the nullable type and produces no output.
        if(value !=  null) {
          encoder.encodeInt(value.code)
        }
      }
    }
  }
}
