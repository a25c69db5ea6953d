/*
 * Ties three school levels to integer codes and supplies a serializer that writes a level as its
 * code and reads a code back through a lookup map built once from the enum constants.
 */
package apiv3.gen.translationcommon.schoolinfo

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SchoolLevel(val value: Int) {
  ELEMENTARY(0),
  MIDDLE(1),
  HIGH(2);

  companion object

  object SchoolLevelLookup {
    /**
     * Keyed by each level's code, so for example key 1 maps to MIDDLE.
     */
    val valueMap: Map<Int, SchoolLevel> = SchoolLevel.values().associateBy(SchoolLevel::value)

    // Reads and writes a level as its numeric value
    object SchoolLevelSerializer : KSerializer<SchoolLevel?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

      override fun deserialize(decoder: Decoder): SchoolLevel? {
        var level: SchoolLevel? = null
        try {
          val l: Int = decoder.decodeInt()
          // A code with no level, such as 5, leaves level null.
          level = valueMap[l]
        } catch (ignored: NumberFormatException) {}

        return level
      }

      override fun serialize(encoder: Encoder, value: SchoolLevel?) {
        // A null level writes nothing to the encoder.
        if (value != null) encoder.encodeInt(value.value)
      }
    }
  }
}
