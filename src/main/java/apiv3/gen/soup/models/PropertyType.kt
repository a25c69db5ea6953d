/*
 * Lists property types, each tied to a fixed integer code, so that a type is sent and received as
 * a number. CodeLookup builds a code-to-constant index once, and its Serializer uses that index
 * when decoding.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class PropertyType(
  public val code: Int
) {
  CO_OP(0),
  CONDO(1),
  CONDOP(2),
  LAND(3),
  MIXED_USE(4),
  MOBILE_MANUFACTURED(5),
  MULTI_FAMILY(6),
  NON_RESIDENTIAL(7),
  OTHER(8),
  RENTAL(9),
  SINGLE_FAMILY(10),
  TOWNHOUSE(11);

  public companion object

  public object CodeLookup {
    /**
     * Example: code 6 gives MULTI_FAMILY, while codes outside 0..11 have no entry; a repeated code
     * would keep only the last constant.
     */
    public val byCode: Map<Int, PropertyType> = values().associateBy { it.code }

    public object Serializer : KSerializer<PropertyType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      /**
       * An unknown code gives null from the map lookup, and a NumberFormatException while decoding
       * also gives null instead of failing.
       */
      override fun deserialize(decoder: Decoder): PropertyType? = try {
        byCode[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }

      /**
       * Writes the numeric code; for a null value the encoder is not called.
       */
      override fun serialize(encoder: Encoder, value: PropertyType?) {
        value?.also { encoder.encodeInt(it.code) }
      }
    }
  }
}
