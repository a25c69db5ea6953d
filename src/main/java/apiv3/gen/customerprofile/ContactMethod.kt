/*
 * Gives the two contact methods fixed integer codes for the wire. Lookup builds a code-to-constant
 * map once, and its nullable serializer writes a constant's code and reads codes back through that
 * map.
 */
package apiv3.gen.customerprofile

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class ContactMethod(val value: Int) {
  EMAIL(0),
  PHONE(1);

  companion object

  object Lookup {
    val valueMap = ContactMethod.values().associateBy { it.value }

    object Serializer: KSerializer<ContactMethod?> {
      override fun serialize(encoder: Encoder, value: ContactMethod?) {
        // A null value writes nothing to the encoder.
        value?.let { encoder.encodeInt(it.value) }
      }

      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): ContactMethod? {
        return try {
          // A code with no constant, such as 2, yields null rather than an error.
          Lookup.valueMap[decoder.decodeInt()]
        } catch (e: NumberFormatException) {
          null
        }
      }
    }
  }
}
