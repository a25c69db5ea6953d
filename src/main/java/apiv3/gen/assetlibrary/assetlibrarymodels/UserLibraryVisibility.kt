/*
 * Pairs each user library visibility level with an integer code and converts in both directions,
 * using a lookup map and a custom serializer that reads and writes the code as an Int.
 */
package apiv3.gen.assetlibrary.assetlibrarymodels

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class UserLibraryVisibility(
    val value: Int
) {
  VISIBLE(0),
  UNDISCOVERABLE(1),;

  companion object {

  }

  object ValueLookup {

    /**
     * Built from every entry, so 0 maps to VISIBLE and 1 maps to UNDISCOVERABLE.
     */
    val byValue: Map<Int, UserLibraryVisibility> = values().associateBy { it.value }

    object CodeSerializer: KSerializer<UserLibraryVisibility?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
      override fun deserialize(decoder: Decoder): UserLibraryVisibility? {
        return try {
          val l = decoder.decodeInt()
          // A code with no matching entry, such as 5, gives null rather than an exception.
          byValue[l]
        } catch(ex: NumberFormatException) {
          null
        }
      }
      override fun serialize(encoder: Encoder, value: UserLibraryVisibility?) {
        // A null value causes nothing to be encoded.
        if (value != null) { encoder.encodeInt(value.value) }
      }
    }
  }
}
