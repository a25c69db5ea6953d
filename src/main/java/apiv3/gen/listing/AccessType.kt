/*
 * Lists the ways a listing can be accessed, and ties each one to a fixed integer code. The nested
 * serializer converts between those codes and the enum constants through a lookup map keyed by
 * code.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class AccessType(
  public val value: Int
) {
  NONE(0),

  OPEN(1),

  ONSITE_KEYS(2),

  OFFSITE_KEYS(3),

  APPOINTMENT_ONLY(4);

  public companion object

  public object ValueLookup {
    /**
     * The map is built once, when ValueLookup is first used. Codes 0 to 4 are unique, so each key
     * maps to exactly one constant.
     */
    public val valuesByCode: Map<Int, AccessType> = values().associateBy { it.value }

    public object Serializer : KSerializer<AccessType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): AccessType? {
        return try {
          val l = decoder.decodeInt().toInt()

          // An unknown code, such as 9, gives null here instead of throwing.
          valuesByCode[l]
        } catch (e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder, value: AccessType?) {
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
