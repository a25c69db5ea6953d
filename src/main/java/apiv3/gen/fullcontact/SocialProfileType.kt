/*
 * Lists social network kinds, each tied to a fixed integer code, with a serializer that writes
 * that code and maps it back through Lookup.codeMap.
 */
package apiv3.gen.fullcontact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SocialProfileType constructor(val code: Int) {
  FACEBOOK(0),
  INSTAGRAM(1),
  LINKEDIN(2),
  PINTEREST(3),
  TWITTER(4);

  companion object

  object Lookup {
    /**
     * Code 2, for example, maps to LINKEDIN.
     */
    val codeMap: Map<Int, SocialProfileType> =
        SocialProfileType.values().associateBy { it.code }

    object CodeSerializer : KSerializer<SocialProfileType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, value: SocialProfileType?) {
        // A null value writes nothing to the encoder.
        value?.let { encoder.encodeInt(it.code) }
      }

      override fun deserialize(decoder: Decoder): SocialProfileType? {
        return try {
          // A code with no constant, such as 7, yields null, as does a NumberFormatException from
          // the decoder.
          codeMap[decoder.decodeInt()]
        } catch (e: NumberFormatException) {
          null
        }
      }
    }
  }
}
