/*
 * Gives buyer, seller, renter and combined interest types the integer codes 0 to 3. The nested
 * Lookup map from code to constant is built once and backs a nullable serializer, which encodes a
 * constant as its code and decodes a code through the map.
 */
package apiv3.gen.customerprofile

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CustomerInterestType(val value: Int) {
  SELLER(0),
  BUYER(1),
  RENTER(2),
  BUYER_AND_SELLER(3);

  companion object

  object Lookup {
    val valueMap = CustomerInterestType.values().associateBy { it.value }

    object Serializer: KSerializer<CustomerInterestType?> {
      override fun serialize(encoder: Encoder, value: CustomerInterestType?) {
        value?.let { encoder.encodeInt(it.value) }
      }

      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): CustomerInterestType? {
        return try {
          // Codes outside 0 to 3, such as 4, decode to null.
          Lookup.valueMap[decoder.decodeInt()]
        } catch (e: NumberFormatException) {
          null
        }
      }
    }
  }
}
