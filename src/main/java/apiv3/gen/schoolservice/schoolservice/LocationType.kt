/*
 * Maps eight location kinds to fixed integer codes and serializes them as those codes instead of
 * names. Encoding writes value.code, and decoding reads an int and resolves it through codeMap,
 * which is built once from all constants, so the code values are the wire format.
 */
package apiv3.gen.schoolservice.schoolservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class LocationType(val code: Int) {
  ZIPCODE(0),
  CITY(1),
  NEIGHBORHOOD(2),
  SCHOOL(3),
  COUNTY(4),
  STATE(5),
  SCHOOL_DISTRICT(6),
  GEO(7);

  companion object

  // Serializes constants by their numeric code; unknown codes decode to null.
  object CodeLookup {
    object Serializer : KSerializer<LocationType?> {
      override val descriptor: SerialDescriptor
        get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
      override fun serialize(encoder: Encoder, value: LocationType?) {
        if (value == null) return
        encoder.encodeInt(value.code)
      }
      override fun deserialize(decoder: Decoder): LocationType? = try {
        // An unmapped int such as 8 has no key here and yields null, the same result as a
        // NumberFormatException.
        codeMap[decoder.decodeInt()]
      } catch (e: NumberFormatException) {
        null
      }
    }

    val codeMap: Map<Int, LocationType> = values().associateBy { it.code }
  }
}
