/*
 * Defines the three similar-homes emphasis values, each with a fixed integer code, and converts
 * between codes and values. CodeLookup builds the code-to-value map, and its nested Serializer
 * writes a value as its code and reads a code back through that map, using null for a missing
 * value on both sides.
 */
package apiv3.gen.similarhomes.similarhomesorchestrator

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SimilarHomesEmphasis(val code: Int) {
  DISTANCE(0),
  LAYOUT(1),
  PRICE(2);

  companion object {
  }

 /**
  * A class used to lazily initialize a mapping of int codes to their instances.
  */
  internal object CodeLookup {
    /**
     * The map is filled once, when CodeLookup is first used, and keeps declaration order, so code
     * 1 maps to LAYOUT.
     */
    private val codeMap: Map<Int, SimilarHomesEmphasis> = LinkedHashMap<Int, SimilarHomesEmphasis>().apply {
      SimilarHomesEmphasis.values().forEach {e -> this.put(e.code, e)}
    }

    fun getMap(): Map<Int, SimilarHomesEmphasis> {
      return codeMap
    }

   /**
    * Serializes SimilarHomesEmphasises to and from their numerical codes.
    */
    object Serializer : KSerializer<SimilarHomesEmphasis?> {
      override fun serialize(encoder: Encoder, value: SimilarHomesEmphasis?) {
        // A null value writes nothing to the encoder.
        if (value != null) {
          encoder.encodeInt(value.code)
        }
      }

      override fun deserialize(decoder: Decoder): SimilarHomesEmphasis? {
        try {
          // A code with no entry, such as 3, finds nothing in the map and yields null instead of
          // throwing.
          return decoder.decodeInt().let{ code -> getMap().get(code) }
        } catch (e: NumberFormatException) {
          return null
        }
      }

      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
    }
  }
}
