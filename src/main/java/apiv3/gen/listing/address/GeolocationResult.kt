/*
 * Pairs each geocoding strategy or outcome with a fixed integer code and converts between code and
 * constant. Lookup builds a code-to-constant map from all values, and its nested serializer reads
 * and writes that code instead of the constant name. Codes should stay unique and unchanged,
 * because serialized data refers to them.
 */
package apiv3.gen.listing.address

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * The geocoding strategies used for locating an address.
 */
enum class GeolocationResult(val code: Int) {
    UNDEFINED(0),
    TIGER_FILE(1),
    LATLONG(2),
    COMPASS_GEOCODING_FAILED(3),
    GOOGLE_GEOCODING_API(4),
    GOOGLE_GEOCODING_FAILED(5),
    GOOGLE_GEOCODING_INTERNAL_ERROR(6),
    GEOCODING_SERVICE_API(7),
    COMPASS_FAILED_LOCATE_GOOGLE_RES(8),
    GOOGLE_GEOCODING_FALLBACK(9),
    PARCEL_CENTROID_LATLON(10),
    PELIAS_LATLON(11),
    GOOGLE_REVERSE_GEOCODE_SUCCESS(12);

    companion object {
    }

    object Lookup {
        /**
         * For example, code 11 maps to PELIAS_LATLON; if two constants shared a code, associateBy
         * would keep only the last one.
         */
        val byCode = values().associateBy { it.code }

        // Writes a result as its integer code; codes without a result read back as null
        object Serializer : KSerializer<GeolocationResult?> {
            override fun deserialize(decoder: Decoder): GeolocationResult? = try {
                // A NumberFormatException from the decoder is caught below and gives null.
                byCode[decoder.decodeInt()]
            } catch (e: NumberFormatException) {
                null
            }

            override fun serialize(encoder: Encoder, value: GeolocationResult?) {
                // A null value writes nothing to the encoder.
                value?.let { encoder.encodeInt(it.code) }
            }

            override val descriptor: SerialDescriptor
                get() = PrimitiveSerialDescriptor("StringDescriptor", PrimitiveKind.STRING)
        }
    }
}
