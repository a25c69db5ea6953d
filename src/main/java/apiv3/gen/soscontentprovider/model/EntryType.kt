/*
 * Enumerates entry kinds (category, article and article item) and serializes each as an integer
 * code instead of its name. The reverse map in CodeLookup turns a decoded integer back into a
 * constant.
 */
package apiv3.gen.soscontentprovider.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class EntryType {
  CATEGORY,
  ARTICLE,
  ARTICLE_ITEM;

  /**
   * Codes follow declaration order: CATEGORY 0, ARTICLE 1, ARTICLE_ITEM 2, so the order of
   * constants is part of the wire format.
   */
  public val code: Int = ordinal

  public companion object

  public object CodeLookup {
    public val codeMap: Map<Int, EntryType> = values().associateBy { it.code }

    // Encodes an EntryType as its integer code
    public object CodeSerializer : KSerializer<EntryType?> {
      public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

      public override fun serialize(encoder: Encoder, `value`: EntryType?) {
        encodeCode(encoder, value)
      }

      public override fun deserialize(decoder: Decoder): EntryType? {
        var result: EntryType? = null

        try {
          val code = decoder.decodeInt()
          result = codeMap[code]
        } catch (nfe: NumberFormatException) {
          // A NumberFormatException raised while decoding gives null rather than an error; other
          // exceptions still propagate.
          result = null
        }

        return result
      }

      public fun encodeCode(encoder: Encoder, `value`: EntryType?) {
        // A null value writes nothing to the encoder.
        if (`value` != null) {
          @Suppress("NON_EXHAUSTIVE_WHEN") when (encoder) {
            else -> {
              encoder.encodeInt(`value`.code)
            }
          }
        }
      }
    }
  }
}
