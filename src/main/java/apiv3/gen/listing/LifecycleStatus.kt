/*
 * Gives each listing lifecycle status a fixed integer code and converts it for
 * kotlinx.serialization, encoding a constant as its code and decoding through the byCode table.
 */
package apiv3.gen.listing

public enum class LifecycleStatus(public val code: kotlin.Int) {
  AVAILABLE(0),
  IN_CONTRACT(1),
  CLOSED(2),
  UNKNOWN(3),
  COMING_SOON(4),
  ;

  public companion object

  public object Lookup {
    /**
     * One entry per constant, keyed by code; codes here are distinct, so e.g. 4 resolves to
     * COMING_SOON.
     */
    public val byCode: kotlin.collections.Map<kotlin.Int, LifecycleStatus> = LifecycleStatus.values().associateBy { it.code }

    public object Serializer : kotlinx.serialization.KSerializer<LifecycleStatus?> {
      override val descriptor: kotlinx.serialization.descriptors.SerialDescriptor = kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("StringDescriptor", kotlinx.serialization.descriptors.PrimitiveKind.STRING)

      override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): LifecycleStatus? {
        return try {
          LifecycleStatus.Lookup.byCode[decoder.decodeInt()]
        } catch(e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: LifecycleStatus?) {
        if(value !=  null) {
          encoder.encodeInt(value.code)
        }
      }
    }
  }
}
