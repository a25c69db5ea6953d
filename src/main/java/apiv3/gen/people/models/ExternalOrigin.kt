/*
 * Converts external origin codes to enum constants and back for kotlinx serialization. The lookup
 * object builds a code-to-constant map once, and its serializer reads a plain integer and resolves
 * it through that map, or writes a constant as its integer value.
 */
package apiv3.gen.people.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ExternalOrigin(val value: Int) {
  
  /**
   * None
   */
  NONE(0),
  
  /**
   * Glide
   */
  GLIDE(1); // END ENUM VALUES
  
  
  
  internal object ExternalOriginLookup {
    /**
     * Keyed by each constant's value, so 0 gives NONE, 1 gives GLIDE, and any other integer gives
     * null.
     */
    val valuesByCode: Map<Int?, ExternalOrigin> = ExternalOrigin.values().associateBy { it.value }
    /**
     * Serializer for ExternalOrigin
     */
    object ExternalOriginSerializer : KSerializer<ExternalOrigin?> {
      
      override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
      
      override fun deserialize(decoder: Decoder): ExternalOrigin? {
        return try {
          valuesByCode.get(decoder.decodeInt())
        } catch (e: NumberFormatException) {
          null
        }
      }
      
      fun encodeOrigin(encoder: Encoder, origin: ExternalOrigin?) {
        // A null origin writes nothing to the encoder.
        origin?.let {
          encoder.encodeInt(it.value)
        }
      }
      
      override fun serialize(encoder: Encoder, value: ExternalOrigin?) {
        encodeOrigin(encoder, value)
      }
    }
  } // end lookup
  companion object
  
}
