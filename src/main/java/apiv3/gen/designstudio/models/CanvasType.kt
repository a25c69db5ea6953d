/*
 * Maps each canvas type to a fixed integer code and converts between the two during serialization.
 * The nested serializer writes a type as its code and reads a code back through the lookup map, so
 * each code must stay unique to resolve to one type.
 */
package apiv3.gen.designstudio.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** the type of the canvas */
public enum class CanvasType(
  public val `value`: Int,
) {
  CANVAS(value = 0),
  
  MARKETING_DOCUMENT(value = 1),
  
  MARKETING_TEMPLATE(value = 2),
  
  MARKETING_VIDEO(value = 3);
  
  public object ValueLookup {
    /** A map for looking up the [CanvasType] for a value. */
    public val valueMap: Map<Int, CanvasType> = values().associateBy { it.`value` }
    
    public object ValueSerializer : KSerializer<CanvasType?> {
      override public val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
      
      override public fun deserialize(decoder: Decoder): CanvasType? = try {
        // An integer with no matching entry, such as 4, yields null rather than an error, while 2
        // yields MARKETING_TEMPLATE.
        valueMap[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }
      
      override public fun serialize(encoder: Encoder, `value`: CanvasType?) {
        // A null type writes nothing to the encoder.
        value?.`value`?.let { encoder.encodeInt(it) }
      }
    }
  }
  
  public companion object
}
