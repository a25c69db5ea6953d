/*
 * Defines a one-constant enum sent as an integer code; Lookup builds the code-to-constant map
 * once, and its Serializer decodes an integer through that map and encodes the constant's code.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class OrgRecsCategory(val code: Int) {
  AGENT(0);

  companion object

  // Maps each wire code to its constant and serializes the enum as that code.
  object Lookup {
    /**
     * Built from values() when Lookup is first used, so it holds only 0 to AGENT.
     */
    val byCode: Map<Int, OrgRecsCategory> = values().associateBy { it.code }

    object Serializer : KSerializer<OrgRecsCategory?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): OrgRecsCategory? {
        // An unknown code such as 4 gives null, since the map lookup misses.
        return try { byCode[decoder.decodeInt()] } catch (e: NumberFormatException) { null }
      }

      fun encodeValue(encoder: Encoder, e: OrgRecsCategory?) {
        if (e != null) encoder.encodeInt(e.code)
      }

      override fun serialize(encoder: Encoder, value: OrgRecsCategory?) {
        encodeValue(encoder, value)
      }
    }
  }
}
