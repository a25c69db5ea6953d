/*
 * Holds the two availability states with their integer codes and a nullable serializer that writes
 * the code rather than the name.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

enum class Availability(val value: Int) {
  AVAILABLE(0),
  UNAVAILABLE(1);

  companion object

  // Maps the wire integer back to its constant
  object ValueLookup {
    /**
     * Keyed by each constant's code, so 0 maps to AVAILABLE and 1 to UNAVAILABLE; the map is built
     * once when the lookup object first loads.
     */
    val valueMap: Map<Int, Availability> = Availability.values().associateBy(Availability::value)

    object Serializer : KSerializer<Availability?> {

      override val descriptor: SerialDescriptor
          = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): Availability? {
        return try {
          val value = decoder.decodeInt()
          ValueLookup.valueMap[value]
        } catch (e: NumberFormatException) {
          null
        }
      }

      // A null value writes nothing to the encoder.
      override fun serialize(encoder: Encoder, value: Availability?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
