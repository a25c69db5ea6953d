/*
 * Gives four school types fixed integer codes and a serializer that writes a type as its code.
 * When reading, it looks the decoded int up in a code-to-type map.
 */
package apiv3.gen.school

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class GreatSchoolsType(val code: Int) {
  PUBLIC(0),
  PRIVATE(1),
  CHARTER(2),
  DISTRICT(3);

  companion object GreatSchoolsTypeCompanion

  object GreatSchoolsTypeLookup {
    /**
     * Built once from values(); the codes are unique, so each maps to one constant, e.g. 2 to
     * CHARTER.
     */
    val byCode = GreatSchoolsType.values().associateBy { it.code }

    // Encodes the enum as its numeric code; unknown codes decode to null
    object GreatSchoolsTypeSerializer : KSerializer<GreatSchoolsType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.INT)

      override fun serialize(encoder: Encoder, value: GreatSchoolsType?) {
        // A null value writes nothing to the encoder.
        if (value != null) {
          encoder.encodeInt(value.code)
        }
      }

      override fun deserialize(decoder: Decoder): GreatSchoolsType? = try {
        // The lookup yields null, not an exception, when the int is missing from byCode.
        decoder.decodeInt().let(byCode::get)
      } catch (e: NumberFormatException) {
        null
      }
    }
  }
}
