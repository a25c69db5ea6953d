/*
 * Enumerates location types with fixed integer codes, which LocationIdentifier.type uses on the
 * wire through CodeLookup.ValueSerializer.
 */
package apiv3.gen.gisservice.gisservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class LocationType constructor(val code: Int) {
    ZIPCODE(0),
    CITY(1),
    NEIGHBORHOOD(2),
    SCHOOL(3),
    COUNTY(4),
    STATE(5),
    SCHOOL_DISTRICT(6),
    GEO(7);

    companion object

    object CodeLookup {
        /**
         * Lookup from code to constant, built once from values(); a duplicated code would leave
         * only the last constant reachable.
         */
        val byCode = LocationType.values().associateBy { enum: LocationType -> enum.code }

        // Encodes the value as its integer code
        object ValueSerializer : KSerializer<LocationType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): LocationType? {
                var type: LocationType? = null
                try {
                    val l: Int = decoder.decodeInt()
                    // A code with no constant, such as 8, returns null instead of failing; 7
                    // yields GEO.
                    type = CodeLookup.byCode[l]
                } catch (e: NumberFormatException) {
                }
                return type
            }

            override fun serialize(encoder: Encoder, value: LocationType?) {
                if(value != null) {
                    // Writes only the code, e.g. SCHOOL as 3, never the constant's name.
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
