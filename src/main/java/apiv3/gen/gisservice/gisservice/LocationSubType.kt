/*
 * Enumerates location subtypes, each carrying a fixed integer code; CodeLookup maps codes back to
 * constants and its ValueSerializer reads and writes the enum as that code.
 */
package apiv3.gen.gisservice.gisservice

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

enum class LocationSubType constructor(val code: Int) {
    SUB_NEIGHBORHOOD(0),
    NEIGHBORHOOD(1),
    RESI_NEIGHBORHOOD(2),
    MACRO_NEIGHBORHOOD(3),
    COUNTY(4),
    CITY_LIMITS(5),
    REGION(6),
    STATE(7),
    AREA(8),
    ISLAND(9),
    MAJOR_AREA(10),
    SUBCOUNTY(11),
    BOROUGH(12);

    companion object

    object CodeLookup {
        /**
         * Code-to-constant map built from values(); codes must stay unique or associateBy keeps
         * only the last constant for a code.
         */
        val byCode = LocationSubType.values().associateBy { enum: LocationSubType -> enum.code }

        // Encodes the value as its integer code
        object ValueSerializer : KSerializer<LocationSubType?> {
            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)

            override fun deserialize(decoder: Decoder): LocationSubType? {
                var type: LocationSubType? = null
                try {
                    // Reads the wire value as an Int; e.g. 12 looks up BOROUGH, while a code
                    // absent from the map such as 13 yields null.
                    val l: Int = decoder.decodeInt()
                    type = CodeLookup.byCode[l]
                } catch (e: NumberFormatException) {
                }
                return type
            }

            override fun serialize(encoder: Encoder, value: LocationSubType?) {
                if(value != null) {
                    encoder.encodeInt(value.code)
                }
            }
        }
    }
}
