/*
 * Enumerates filter sources, each paired with an integer code. Lookup builds a code-to-constant
 * map once from values(), and its Serializer writes and reads each constant as that code.
 */
package apiv3.gen.filterv2.filterconfig

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class FilterType(val code: Int) {
  COMPASS(0), MLS(1);

  companion object

  object Lookup {
    /**
     * The map is keyed by code, so 0 resolves to COMPASS and 1 resolves to MLS.
     */
    val codeMap = values().associateBy { it.code }

    object Serializer : KSerializer<FilterType?> {
      override fun serialize(encoder: Encoder, value: FilterType?) {
        encodeValue(encoder, value)
      }

      /**
       * A null value writes nothing to the encoder.
       */
      fun encodeValue(encoder: Encoder, value: FilterType?) {
        if (value != null) {
          encoder.encodeInt(value.code)
        }
      }

      override fun deserialize(decoder: Decoder): FilterType? {
        var type: FilterType? = null
        try {
          val l = decoder.decodeInt()
          // Any code missing from codeMap, such as 2, yields null instead of throwing.
          type = codeMap[l]
        }
        catch (e: NumberFormatException) {
          // malformed input decodes to null
        }

        return type
      }


      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
    }
  }
}
