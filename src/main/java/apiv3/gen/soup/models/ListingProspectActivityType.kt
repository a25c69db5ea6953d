/*
 * Lists the kinds of prospect activity, each tied to a fixed integer code. ValueSerializer writes
 * and reads that code rather than the constant's name, and every lookup goes through valueMap,
 * which is built once from values().
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ListingProspectActivityType (val value: Int) {
  ALL(0),
  AGENT_FAVOURITED(1),
  AGENT_SHARED(2),
  AGENT_VIEWED(3),
  ADDED_TO_COLLECTION(4),
  AGENT_TOURED(5),
  AGENT_VISITED_OPEN_HOUSE(6),
  SAVED_SEARCH(7),
  CLIENT_FAVOURITED(8),
  CLIENT_SHARED(9),
  CLIENT_VIEWED(10),
  CLIENT_TOURED(11),
  CLIENT_VISITED_OPEN_HOUSE(12);

  object ValueLookup {
    /**
     * The codes are distinct, so each int maps to exactly one constant; for example, 8 yields
     * CLIENT_FAVOURITED.
     */
    val valueMap: Map<Int, ListingProspectActivityType> = values().associateBy { it.value }
    object ValueSerializer : KSerializer<ListingProspectActivityType?> {
      fun encodeValue(encoder: Encoder, value: ListingProspectActivityType?) {
        // A null value writes nothing to the encoder.
        value?.let { encoder.encodeInt(value.value) }
      }

      /**
       * An int with no matching constant, such as 13, yields null, and so does a
       * NumberFormatException thrown while decoding.
       */
      override fun deserialize(decoder: Decoder): ListingProspectActivityType? =
          try {
            valueMap[decoder.decodeInt()]
          } catch(e: NumberFormatException) {
            null
          }

      override fun serialize(encoder: Encoder, value: ListingProspectActivityType?) {
        encodeValue(encoder, value)
      }

      override val descriptor: SerialDescriptor =
          PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
    }
  }

  companion object
}
