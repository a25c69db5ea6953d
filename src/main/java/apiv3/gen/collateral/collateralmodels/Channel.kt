/*
 * Lists the collateral channels, each tied to a fixed integer, and provides a serializer that
 * writes and reads a channel by that integer through the byValue map.
 */
package apiv3.gen.collateral.collateralmodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class Channel(val value: Int) {
  BROCHURE(0),
  ONE_SHEET(1),
  POST_CARD(2),
  SOCIAL(3),
  NOTE_CARD(4),
  WINDOW_DISPLAY(5),
  PITCH(6),
  EMAIL(7),
  MARKETING_PLAN(8),
  AGENT_STRATEGY(9);

  companion object

  object Lookup {

    /**
     * Maps each integer back to its channel, for example 7 gives EMAIL; an integer with no entry
     * gives null.
     */
    val byValue = values().associateBy { it.value }

    // Encodes a channel as its integer value; unknown values decode to null.
    object Serializer : KSerializer<Channel?> {

      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, value: Channel?) {
        // A null channel returns before anything is encoded.
        encoder.encodeInt(value?.value ?: return)
      }

      override fun deserialize(decoder: Decoder): Channel? {
        return try {
          val value = decoder.decodeInt()
          byValue[value]
        } catch (e: NumberFormatException) {
          // A NumberFormatException from decodeInt also yields null instead of propagating.
          null
        }
      }
    }
  }
}
