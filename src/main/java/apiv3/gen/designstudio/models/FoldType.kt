/*
 * Gives each fold style an integer code from 0 (NONE) to 4 (GATEFOLD) and serializes a fold as
 * that code. Decoding goes through the lookup map, so codes outside 0 to 4 come back as null.
 */
package apiv3.gen.designstudio.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class FoldType(
  public val `value`: Int,
) {
  NONE(value = 0),
  
  BIFOLD(value = 1),
  
  BOOKLET(value = 2),
  
  TRIFOLD(value = 3),
  
  GATEFOLD(value = 4);
  
  public object ValueLookup {
    /** A map for looking up the [FoldType] for a value. */
    public val valueMap: Map<Int, FoldType> = values().associateBy { it.`value` }
    
    public object ValueSerializer : KSerializer<FoldType?> {
      override public val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
      
      override public fun deserialize(decoder: Decoder): FoldType? = try {
        // For example, decoding 3 returns TRIFOLD, while decoding 9 finds no key and returns null.
        valueMap[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }
      
      override public fun serialize(encoder: Encoder, `value`: FoldType?) {
        // Only a non-null fold writes its code.
        value?.`value`?.let { encoder.encodeInt(it) }
      }
    }
  }
  
  public companion object
}
