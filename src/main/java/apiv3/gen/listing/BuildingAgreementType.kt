/*
 * Lists the building agreement types with their integer codes; the nested serializer turns a
 * constant into its code on output and a decoded code back into a constant through the lookup map,
 * giving null for codes outside 0 and 1.
 */
package apiv3.gen.listing

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveKind

enum class BuildingAgreementType(val value: Int) {
  NONE(0),
  EXCLUSIVE(1);

  companion object

  // Maps the wire integer back to its constant
  object ValueLookup {
    val valueMap: Map<Int, BuildingAgreementType> = BuildingAgreementType.values().associateBy(BuildingAgreementType::value)

    object Serializer : KSerializer<BuildingAgreementType?> {

      override val descriptor: SerialDescriptor
          = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      // The decoder is read as an integer, so a field written as 1 decodes to EXCLUSIVE.
      override fun deserialize(decoder: Decoder): BuildingAgreementType? {
        return try {
          val value = decoder.decodeInt()
          ValueLookup.valueMap[value]
        } catch (e: NumberFormatException) {
          null
        }
      }

      override fun serialize(encoder: Encoder, value: BuildingAgreementType?) {
        if (value != null) {
          encoder.encodeInt(value.value)
        }
      }
    }
  }
}
