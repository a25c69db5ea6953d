/*
 * Pairs each fee type with a fixed integer code; the nested Serializer writes that code and reads
 * it back through the byCode table.
 */
package apiv3.gen.listing

public enum class FeeType(public val code: kotlin.Int) {
  NO_FEE(0),
  OPEN_LISTING(1),
  CO_BROKE(2),
  SALE(3),
  ;

  public companion object

  public object Lookup {
    public val byCode: kotlin.collections.Map<kotlin.Int, FeeType> = FeeType.values().associateBy { it.code }

    public object Serializer : kotlinx.serialization.KSerializer<FeeType?> {
      override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor", kotlinx.serialization.descriptors.PrimitiveKind.STRING)

      override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): FeeType? {
        return try {
          // Any int not among the codes 0 to 3, such as 7, finds no key and returns null.
          FeeType.Lookup.byCode[decoder.decodeInt()]
        } catch(e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: FeeType?) {
        // A null value emits nothing.
        if(value !=  null) {
          encoder.encodeInt(value.code)
        }
      }
    }
  }
}
