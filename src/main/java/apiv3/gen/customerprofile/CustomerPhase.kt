/*
 * Numbers customer phases 0 to 9 so they travel as integers. Lookup holds a code-to-phase map
 * built from values(), and its nullable serializer writes a phase's code and resolves a decoded
 * code through that map.
 */
package apiv3.gen.customerprofile

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class CustomerPhase(val value: Int) {
  UNCATEGORIZED(0),
  ACTIVE(1),
  PASSIVE(2),
  INACTIVE(3),
  DEAL_CLOSED(4),
  OFFER_MADE(5),
  IN_CONTRACT(6),
  CONTINGENCY(7),
  LISTING_EXPIRED(8),
  OTHER(9);

  companion object

  object Lookup {
    val valueMap = CustomerPhase.values().associateBy { it.value }

    object Serializer: KSerializer<CustomerPhase?> {
      override fun serialize(encoder: Encoder, value: CustomerPhase?) {
        // A null phase produces no output at all.
        value?.let { encoder.encodeInt(it.value) }
      }

      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): CustomerPhase? {
        return try {
          // A code such as 10 or -1 has no entry, so null comes back; so does any
          // NumberFormatException thrown while decoding.
          Lookup.valueMap[decoder.decodeInt()]
        } catch (e: NumberFormatException) {
          null
        }
      }
    }
  }
}
