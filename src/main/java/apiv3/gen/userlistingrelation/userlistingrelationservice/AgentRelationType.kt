package apiv3.gen.userlistingrelation.userlistingrelationservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The different types of relations between an agent and a user. */
@Serializable(with = AgentRelationType.Lookup.AgentRelationTypeSerializer::class)
enum class AgentRelationType(val value: Int) {
  /** Agent has a preferred relation to the user. */
  PREFERRED(0),
  /** Agent has an exclusive relation to user. */
  EXCLUSIVE(1),
  /** Agent has claimed that it represents the user. */
  CLAIMED(2);

  internal object Lookup {
    /**
     * Maps the wire number to its constant, e.g. 1 to EXCLUSIVE; numbers must stay unique, as a
     * repeat keeps the later constant.
     */
    val valueMap = values().associateBy { it.value }

    internal object AgentRelationTypeSerializer : KSerializer<AgentRelationType?> {
      override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, value: AgentRelationType?) {
        writeValue(encoder, value)
      }

      override fun deserialize(decoder: Decoder): AgentRelationType? {
        var type: AgentRelationType? = null
        try {
          val l = decoder.decodeInt()
          // A number with no constant gives null instead of failing, as does a
          // NumberFormatException.
          type = valueMap[l]
        } catch (e: NumberFormatException) {
        }

        return type
      }

      // Null values are written as nothing.
      fun writeValue(encoder: Encoder, type: AgentRelationType?) {
        if (type != null) {
          // Written as the number, not the name, so renaming constants is safe but renumbering
          // breaks stored data.
          encoder.encodeInt(type.value)
        }
      }
    }
  }

  companion object
}
