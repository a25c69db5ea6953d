/*
 * Gives each verification status a fixed integer code and converts between the two for
 * kotlinx.serialization. ValueLookup builds a code-to-constant map once, and its Serializer
 * decodes an int through that map and encodes a constant as its code.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class VerificationStatus(val code: Int) {
  NOT_VERIFIED(0),
  NS_VERIFIED(1),
  UNIT_PHOTOS_NOT_ALLOWED(2);

  companion object

  object ValueLookup {
    val valuesByCode: Map<Int, VerificationStatus> = VerificationStatus.values()
      .associateBy(VerificationStatus::code)

    /**
     * Reads and writes a constant by its numeric code.
     */
    object Serializer : KSerializer<VerificationStatus?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor(
          serialName = "StringDescriptor",
          kind = PrimitiveKind.STRING)

      // A code with no map entry, say 7, yields null. A NumberFormatException from the decoder
      // also yields null. Code 1 yields NS_VERIFIED.
      override fun deserialize(decoder: Decoder): VerificationStatus? {
        var value: VerificationStatus? = null

        try {
          val code = decoder.decodeInt()
          value = valuesByCode[code]
        } catch (nfe: NumberFormatException) {
        }


        return value
      }

      fun writeValue(encoder: Encoder, value: VerificationStatus?) {
        if (value != null)
          encoder.encodeInt(value.code)
      }

      override fun serialize(encoder: Encoder, value: VerificationStatus?) = writeValue(encoder, value)
    }
  }
}
