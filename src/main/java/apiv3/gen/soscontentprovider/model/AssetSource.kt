/*
 * Lists where an asset comes from and converts each source to and from an integer code, so
 * payloads carry a number rather than a name. CodeLookup builds the reverse map once, and
 * CodeSerializer reads through that map and writes each constant's own code.
 */
package apiv3.gen.soscontentprovider.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class AssetSource {
  CONTENTFUL,
  GOOGLE_DRIVE;

  /**
   * The code equals the declaration position, so CONTENTFUL is 0 and GOOGLE_DRIVE is 1; reordering
   * or inserting constants changes the codes.
   */
  public val code: Int = ordinal

  public companion object

  public object CodeLookup {
    public val codeMap: Map<Int, AssetSource> = values().associateBy { it.code }

    // Encodes an AssetSource as its integer code
    public object CodeSerializer : KSerializer<AssetSource?> {
      public override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

      public override fun serialize(encoder: Encoder, `value`: AssetSource?) {
        encodeCode(encoder, value)
      }

      public override fun deserialize(decoder: Decoder): AssetSource? {
        var result: AssetSource? = null

        try {
          val code = decoder.decodeInt()
          // An unknown code such as 7 finds no map entry and yields null.
          result = codeMap[code]
        } catch (nfe: NumberFormatException) {
          result = null
        }

        return result
      }

      public fun encodeCode(encoder: Encoder, `value`: AssetSource?) {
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
