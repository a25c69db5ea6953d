/*
 * Names the agent side (undefined, buyer or seller) with integer codes and moves it through
 * serialization as a bare int. Decoding looks the int up in a table built from all constants, so 1
 * gives BUYER, and encoding writes the code back.
 */
package apiv3.gen.apex.apexservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class AgentType(val value: Int) {
  UNDEFINED(0),
  BUYER(1),
  SELLER(2),
;

  companion object {}

  object ValueMap {
    object Serializer : KSerializer<AgentType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder) =
        try {
          // Codes outside 0 to 2 find no entry and decode to null.
          decoder.decodeInt()?.let(valueMap::get)
        } catch (e: NumberFormatException) {
          // Values that can't be read as an int decode to null
          null
        }

      override fun serialize(encoder: Encoder, value: AgentType?)
        { value?.value?.let(encoder::encodeInt) }
    }

    val valueMap: Map<Int, AgentType> = AgentType.values().associateBy({it.value}, {it})
  }

}
