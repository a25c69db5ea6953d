/*
 * Defines the action kinds a detail element can carry, each tied to a fixed integer code, plus a
 * nullable serializer that writes and reads that code.
 */
package apiv3.gen.listingtranslation.processedlisting

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ActionType(val code: Int) {
  TEXT(0),
  PHONE(1),
  EMAIL(2),
  LINK(3);

  companion object

  object Lookup {
    /**
     * Maps each code to its constant and is built once; the codes are distinct, so no entry is
     * overwritten, and 2 maps to EMAIL.
     */
    val byCode = values().associate { it.code to it }

    // Encodes the type as its integer code; unknown codes decode to null.
    object Serializer : KSerializer<ActionType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): ActionType? {
        var type: ActionType? = null
        // A `NumberFormatException` from `decodeInt` is swallowed, so the result stays null.
        try {
          val code = decoder.decodeInt()
          // A code outside 0 to 3, such as 7, finds no entry and gives null instead of an error.
          type = byCode[code]
        } catch (e: NumberFormatException) {
          // ignored
        }
        return type
      }

      override fun serialize(encoder: Encoder, value: ActionType?) {
        // A null value writes nothing at all.
        value?.let {
          encoder.encodeInt(it.code)
        }
      }
    }
  }
}
