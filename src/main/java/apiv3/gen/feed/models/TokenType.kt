/*
 * Gives each token kind a fixed integer code. CodeLookup builds one map from code to constant, and
 * TypeSerializer reads through that map and writes only the code.
 */
package apiv3.gen.feed.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

public enum class TokenType (
  public val value: Int) {

  CONTACT(0),
  BOARD(1),
  LISTING(2);

  public companion object

  public object CodeLookup {

    /**
     * Built from all constants on first use of CodeLookup, so code 1 maps to BOARD.
     */
    private val codeMap: Map<Int, TokenType> = values().associateBy(TokenType::value)

    public val byCode: Map<Int, TokenType>
      get() = codeMap

    // Encodes the type as its integer code; unknown codes decode to null
    object TypeSerializer : KSerializer<TokenType?>
    {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): TokenType?
      {
        var type: TokenType? = null
        try {
          // A NumberFormatException here is swallowed and type stays null; other exceptions still
          // propagate.
          val code = decoder.decodeInt()
          type = TokenType.CodeLookup.byCode[code]
        }
        catch (e: NumberFormatException) {

        }

        return type
      }

      override fun serialize(encoder: Encoder, value: TokenType?) {
        // A null value writes nothing, while LISTING is written as 2.
        if (value != null) encoder.encodeInt(value.value)
      }
    }
  }
}
