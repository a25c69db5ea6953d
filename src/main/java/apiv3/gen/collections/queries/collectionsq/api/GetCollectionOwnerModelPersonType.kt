/*
 * Maps owner person types to integer codes and back, so serialized models carry a number instead
 * of an enum name. CodeLookup builds a code-to-type map once from the enum values, and
 * PersonTypeSerializer uses that map to turn a decoded Int into a type and writes a type back as
 * its code.
 */
package apiv3.gen.collections.queries.collectionsq.api

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class GetCollectionOwnerModelPersonType(val code: Int) {
  /**
   * Maps to 0
   */
  AGENT(0),
  /**
   * Maps to 1
   */
  NON_AGENT(1);

  companion object {

    @JvmStatic
    fun allValues(): Array<GetCollectionOwnerModelPersonType> = arrayOf(
      AGENT,
      NON_AGENT
    )
  }

  /**
   * A static maps of type codes to their corresponding types.
   */
  object CodeLookup {
      /**
       * Keyed by code, so looking up 1 gives NON_AGENT and any absent code, such as 5, gives null.
       */
      val typeByCode = (GetCollectionOwnerModelPersonType.values().associateBy { it.code })

      /**
       * A serializer that encodes GetCollectionOwnerModelPersonType values as their code
       */
      object PersonTypeSerializer : KSerializer<GetCollectionOwnerModelPersonType?> {

          override val descriptor: SerialDescriptor
              get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

          // A decode that raises NumberFormatException yields null instead of propagating.
          override fun deserialize(decoder: Decoder): GetCollectionOwnerModelPersonType? = try {
              decoder.decodeInt().let { CodeLookup.typeByCode[it] }
          } catch (e: NumberFormatException) {
              null
          }

          override fun serialize(encoder: Encoder, value: GetCollectionOwnerModelPersonType?) = encodeCode(encoder, value)

          // Writes the type's code through encodeInt, so AGENT goes out as 0.
          private fun encodeCode(encoder: Encoder, type: GetCollectionOwnerModelPersonType?) {
            type?.code?.let(encoder::encodeInt)
          }
      }

  }
}
