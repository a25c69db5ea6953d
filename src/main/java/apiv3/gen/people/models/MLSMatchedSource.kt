/*
 * Converts the source of an MLS match between integer codes and enum constants for kotlinx
 * serialization. A map built once from all constants backs decoding, while encoding writes each
 * constant's own integer, so the two directions stay consistent as long as codes are unique.
 */
package apiv3.gen.people.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class MLSMatchedSource(val value: Int) {
  
  UNMATCHED(0),
  
  MANUAL(1),
  
  SHOWING_TIME(2),
  
  AGENT_PROFILE_EDITOR(3),
  
  AUTOMATED(4); // END ENUM VALUES
  
  
  
  internal object MLSMatchedSourceLookup {
    /**
     * Codes 0 through 4 resolve to UNMATCHED through AUTOMATED; an unknown code such as 7 resolves
     * to null.
     */
    val valuesByCode: Map<Int?, MLSMatchedSource> = MLSMatchedSource.values().associateBy { it.value }
    /**
     * Serializer for MLSMatchedSource
     */
    object MLSMatchedSourceSerializer : KSerializer<MLSMatchedSource?> {
      
      override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
      
      override fun deserialize(decoder: Decoder): MLSMatchedSource? {
        return try {
          valuesByCode.get(decoder.decodeInt())
        } catch (e: NumberFormatException) {
          null
        }
      }
      
      fun encodeSource(encoder: Encoder, source: MLSMatchedSource?) {
        // Nothing is written for a null source, so the encoder receives no value at all.
        source?.let {
          encoder.encodeInt(it.value)
        }
      }
      
      override fun serialize(encoder: Encoder, value: MLSMatchedSource?) {
        encodeSource(encoder, value)
      }
    }
  } // end lookup
  companion object
  
}
