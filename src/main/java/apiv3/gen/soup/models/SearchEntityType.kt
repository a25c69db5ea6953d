/*
 * Enumerates search entity scopes, each tied to a fixed integer code, so that a scope is sent and
 * received as a number. CodeLookup builds a code-to-constant index once, and its Serializer reads
 * through it.
 */
package apiv3.gen.soup.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class SearchEntityType(
  public val code: Int
) {
  ALL(0),
  COMPASS_ONLY(1),
  NON_COMPASS_ONLY(2),
  COMPASS_AGENTS_ONLY(3),
  AGENTS_ONLY(4),
  SALES_MANAGERS_ONLY(5),
  TEAMS_ONLY(6),
  COMPASS_ONLY_WITHOUT_SM(7),
  ALL_WITHOUT_SM(8);

  public companion object

  public object CodeLookup {
    /**
     * Example: code 5 gives SALES_MANAGERS_ONLY, while codes outside 0..8 have no entry; a
     * repeated code would keep only the last constant.
     */
    public val byCode: Map<Int, SearchEntityType> = values().associateBy { it.code }

    public object Serializer : KSerializer<SearchEntityType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      /**
       * Unknown codes give null through the lookup, and a NumberFormatException during decoding is
       * caught and also gives null.
       */
      override fun deserialize(decoder: Decoder): SearchEntityType? = try {
        byCode[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }

      /**
       * Emits only the code; for a null value the encoder is not called.
       */
      override fun serialize(encoder: Encoder, value: SearchEntityType?) {
        value?.also { encoder.encodeInt(it.code) }
      }
    }
  }
}
