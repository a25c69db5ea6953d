/*
 * Lists religious affiliations, each bound to a fixed integer code from 0 to 17. Lookup.codeMap
 * turns a code back into its constant, and SerializableSerializer uses that map so that the enum
 * is written as its integer code rather than its name.
 */
package apiv3.gen.school

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * Codes must stay unique, because codeMap is keyed on them and associateBy keeps only the last
 * constant for a duplicate code.
 */
public enum class ReligionEducation(public val `value`: Int) {
  ADVENTIST(0),
  ANABAPTIST(1),
  BAPTIST(2),
  CALVINIST_REFORMED(3),
  CATHOLIC(4),
  EASTERN_ORTHODOX(5),
  EPISCOPAL(6),
  EVANGELICAL(7),
  LUTHERAN(8),
  INTER_NON_DENOMINATIONAL(9),
  JEWISH(10),
  METHODIST(11),
  MORMON(12),
  MUSLIM(13),
  PENTECOSTAL(14),
  PRESBYTERIAN(15),
  QUAKER(16),
  RESTORATIONIST(17);

  internal companion object

  internal object Lookup {
    /**
     * Mapping from [code][ReligionEducation.value] to [value object][ReligionEducation].
     */
    val codeMap: Map<Int, ReligionEducation> = apiv3.gen.school.ReligionEducation.values()
        .associateBy { it.value }

    public object SerializableSerializer : KSerializer<ReligionEducation?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun serialize(encoder: Encoder, `value`: ReligionEducation?) {
        // A null value writes nothing to the encoder.
        if (`value` != null) {
          encoder.encodeInt(value.value)
        }
      }

      override fun deserialize(decoder: Decoder): ReligionEducation? {
        var str: Int? = null
        return try {
          str = decoder.decodeInt()
          // A code with no matching constant gives null rather than an error: 4 gives CATHOLIC,
          // while 42 gives null.
          codeMap[str]
        } catch (error: NumberFormatException) {
          null
        }
      }
    }
  }
}
