/*
 * Gives each contact kind a numeric code, and converts kinds through a custom serializer that
 * writes the code as an integer and reads it back through the code lookup map.
 */
package apiv3.gen.contacts.api.contact

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ContactType(code: Int) {
  CONTACT(0),
  AGENT(1);

  val code: Int = code

  companion object

  object CodeLookup {
    // Maps each numeric code to its constant.
    val codeToType: Map<Int, ContactType> = ContactType.values().associateBy { it.code }

    object Serializer : KSerializer<ContactType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      /**
       * An unknown code, or a NumberFormatException while decoding, yields null instead of
       * failing; for example, 1 gives AGENT and 5 gives null.
       */
      override fun deserialize(decoder: Decoder): ContactType? {
        var type: ContactType? = null
        try {
          val code = decoder.decodeInt()
          type = codeToType[code]
        } catch (nfe: NumberFormatException) {
        }
        return type
      }

      /**
       * A null value writes nothing to the encoder.
       */
      override fun serialize(encoder: Encoder, value: ContactType?) {
        if (value != null) {
          encoder.encodeInt(value.code)
        }
      }
    }
  }
}
