/*
 * Maps three school boundary sources to integer codes and serializes them by code. Decoding reads
 * an int and looks it up in codeMap, which is built from all constants keyed by code, and encoding
 * a null value writes nothing.
 */
package apiv3.gen.schoolservice.schoolservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class SchoolBoundarySource(val code: Int) {
  SCHOOL_NO_AZ_NO_DIST_BOUNDARY(0),
  SCHOOL_ATTENDANCE_ZONE(1),
  SCHOOL_DIST_BOUNDARY(2);

  companion object

  // Serializes constants by their numeric code; unknown codes decode to null.
  object CodeLookup {
    object Serializer : KSerializer<SchoolBoundarySource?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
      override fun serialize(encoder: Encoder, value: SchoolBoundarySource?) {
        if (value == null) return
        encoder.encodeInt(value.code)
      }
      override fun deserialize(decoder: Decoder): SchoolBoundarySource? = try {
        codeMap[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }
    }

    /**
     * associateBy keeps the last constant for each key, so codes must stay distinct; here 0, 1 and
     * 2 map to the three constants in order.
     */
    val codeMap: Map<Int, SchoolBoundarySource> = values().associateBy { it.code }
  }
}
