/*
 * Enumerates charge categories with fixed integer codes from 0 to 8 and pairs them with a nullable
 * serializer that stores the code instead of the constant's name. The lookup map turns decoded
 * codes back into constants.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

enum class ChargeType(val value: Int) {
  RE_TAXES(0),
  MAINTENANCE_COMMON_CHARGES(1),
  HOA_FEE(2),
  FRONT_FOOT_FEE(3),
  MEMBERSHIP_PURCHASE_FEE(4),
  MASTER_ASSOCIATION_FEE(5),
  SPECIAL_SERVICE_AREA_FEE(6),
  DEPOSIT(7),
  ASSOCIATION_TRANSFER_FEE(8);

  companion object

  // Maps the wire integer back to its constant
  object ValueLookup {
    /**
     * Holds all nine constants under distinct codes, so a lookup of 9 or -1 returns null.
     */
    val valueMap: Map<Int, ChargeType> = ChargeType.values().associateBy(ChargeType::value)

    object Serializer : KSerializer<ChargeType?> {

      override val descriptor: SerialDescriptor
          = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): ChargeType? {
        return try {
          val value = decoder.decodeInt()
          ValueLookup.valueMap[value]
        } catch (e: NumberFormatException) {
          null
        }
      }

      // Writes the numeric code, so DEPOSIT becomes 7.
      override fun serialize(encoder: Encoder, value: ChargeType?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
