/*
 * Assigns each design type an integer code from 0 to 13 and translates between enum and code for
 * serialization. ValueLookup builds its map once from all entries; ValueSerializer reads an
 * integer and looks it up there, and writes an entry's code back out.
 */
package apiv3.gen.designstudio.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class DesignType(
  public val `value`: Int,
) {
  BROCHURE(value = 0),
  
  SHOWSHEET(value = 1),
  
  DEVELOPMENT(value = 2),
  
  POSTCARD(value = 3),
  
  INSTAGRAM(value = 4),
  
  CARD(value = 5),
  
  INSIGHTS(value = 6),
  
  WINDOW(value = 7),
  
  EMAIL(value = 8),
  
  QUARTERLY(value = 9),
  
  BOOKLET(value = 10),
  
  VIDEO(value = 11),
  
  MARKETING_PLAN(value = 12),
  
  AGENT_STRATEGY(value = 13);
  
  public object ValueLookup {
    /** A map for looking up the [DesignType] for a value. */
    public val valueMap: Map<Int, DesignType> = values().associateBy { it.`value` }
    
    public object ValueSerializer : KSerializer<DesignType?> {
      override public val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
      
      override public fun deserialize(decoder: Decoder): DesignType? = try {
        valueMap[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }
      
      override public fun serialize(encoder: Encoder, `value`: DesignType?) {
        // A null design type leaves the encoder untouched, so no value is written.
        value?.`value`?.let { encoder.encodeInt(it) }
      }
    }
  }
  
  public companion object
}
