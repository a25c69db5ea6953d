/*
 * Optional building fields identified by fixed integer codes. CodeLookup maps each code to its
 * constant once, and CodeSerializer uses that map to read codes back, returning null for unknown
 * ones.
 */
package apiv3.gen.buildingtranslation.buildingtranslationservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class LoadBuildingsOptionalField(
  val value: Int
) {
  SCHOOLS(0),
  TRANSIT(1),
  AGENT_CONTACTS(2),
  WEB_EXCLUSIVE_SUMMARY_BOX_CONTENTS(3),
  SCHOOL_DISTRICTS(4),
  TRANSPORTATION(5);

  companion object

  object CodeLookup {
    /**
     * associateBy keeps the last constant for a repeated code, so the codes must stay distinct for
     * lookups to be exact.
     */
    val fieldsByCode: Map<Int, LoadBuildingsOptionalField> =
        values().associateBy(LoadBuildingsOptionalField::value)

    // Encodes the enum as its integer code; unknown codes decode to null
    object CodeSerializer : KSerializer<LoadBuildingsOptionalField?> {
      override fun deserialize(decoder: Decoder): LoadBuildingsOptionalField? {
        return try {
          // For example, 3 yields WEB_EXCLUSIVE_SUMMARY_BOX_CONTENTS while 6 has no entry and
          // yields null; a NumberFormatException from decodeInt also ends in null.
          fieldsByCode.get(decoder.decodeInt())
        } catch (ex: NumberFormatException) {
          null
        }
      }

      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, obj: LoadBuildingsOptionalField?) {
        // A null value writes nothing to the encoder.
        obj?.run {
          encoder.encodeInt(value)
        }
      }
    }
  }
}
