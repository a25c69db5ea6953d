/*
 * Reduced set of optional building fields with integer codes, currently only SCHOOLS at 0.
 * CodeLookup maps each code to its constant, and CodeSerializer turns codes back into constants
 * and constants into codes.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class LoadBuildingsOptionalReducedField(
  val value: Int
) {
  SCHOOLS(0);

  companion object

  object CodeLookup {
    /**
     * Holds one entry per constant, so only code 0 resolves.
     */
    val fieldsByCode: Map<Int, LoadBuildingsOptionalReducedField> =
        values().associateBy(LoadBuildingsOptionalReducedField::value)

    // Encodes the enum as its integer code; unknown codes decode to null
    object CodeSerializer : KSerializer<LoadBuildingsOptionalReducedField?> {
      override fun deserialize(decoder: Decoder): LoadBuildingsOptionalReducedField? {
        return try {
          // Code 0 gives SCHOOLS; any other code, or a NumberFormatException from decodeInt, gives
          // null.
          fieldsByCode.get(decoder.decodeInt())
        } catch (ex: NumberFormatException) {
          null
        }
      }

      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, obj: LoadBuildingsOptionalReducedField?) {
        // Null input produces no output; otherwise the integer code is written.
        obj?.run {
          encoder.encodeInt(value)
        }
      }
    }
  }
}
