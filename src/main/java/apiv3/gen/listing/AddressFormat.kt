/*
 * Lists the ways an address can be formatted, and ties each one to a fixed integer code. The
 * nested serializer converts between those codes and the enum constants through a lookup map keyed
 * by code.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class AddressFormat(
  public val value: Int
) {
  DEFAULT(0),

  NUMBER_STREET_UNIT(1),

  NUMBER_STREET(2),

  STREET(3),

  RAW(4),

  REPLACE_WITH_NEIGHBORHOOD(5);

  public companion object

  public object ValueLookup {
    /**
     * The map is built once, on first use. Codes 0 to 5 are unique, so each key finds a single
     * constant.
     */
    public val valuesByCode: Map<Int, AddressFormat> = values().associateBy { it.value }

    public object Serializer : KSerializer<AddressFormat?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): AddressFormat? {
        return try {
          val l = decoder.decodeInt().toInt()

          // An unmapped code, such as 6, gives null instead of throwing.
          valuesByCode[l]
        } catch (e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder, value: AddressFormat?) {
        when(value) {
          // A null value writes nothing to the encoder.
          null -> {
            }
          else -> encoder.encodeInt(value.value)

        }
      }
    }
  }
}
