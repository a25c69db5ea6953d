/*
 * Holds an optional latitude and longitude and converts to and from GeoLocation. Its companion is
 * the custom serializer: encoding writes each coordinate only when it is non-null and always
 * appends a geoLocation element built from the coordinates. Decoding reads the coordinates and
 * skips geoLocation, which toGeoLocation rebuilds on demand. Equality and hashing depend only on
 * the two coordinates.
 */
package com.cydevex.corelibrary.models

import apiv3.Model
import apiv3.gen.common.utils.GeoLocation
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import utils.JavaIoSerializable

@Serializable(with = Location.Companion::class)
class Location(var latitude: Double?, var longitude: Double?) : Model<Location>(Location.serializer()), JavaIoSerializable {
    fun toGeoLocation() = GeoLocation().apply {
        latitude = this@Location.latitude
        longitude = this@Location.longitude
    }

    override fun equals(other: Any?) = if (other !is Location) false else latitude == other.latitude && longitude == other.longitude

    /**
     * Combines both coordinates; a null coordinate hashes to 0, so Location(null, null) hashes to
     * 31 * 217 = 6727.
     */
    override fun hashCode() = 31 * (217 + latitude.hashCode()) + longitude.hashCode()

    companion object : KSerializer<Location> {
        override fun serialize(encoder: Encoder, value: Location) {
            with(encoder.beginStructure(descriptor)) {
                // A null coordinate is left out entirely rather than encoded as null.
                value.latitude?.let { encodeNullableSerializableElement(descriptor, 0, Double.serializer().nullable, it) }
                value.longitude?.let { encodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable, it) }
                // Always written, even when both coordinates are null, as a GeoLocation carrying
                // the same values.
                encodeSerializableElement(descriptor, 2, GeoLocation.serializer(), value.toGeoLocation())
                endStructure(descriptor)
            }
        }

        override val descriptor = buildClassSerialDescriptor("Location") {
            element("latitude", Double.serializer().descriptor)
            element("longitude", Double.serializer().descriptor)
            element("geoLocation", GeoLocation.serializer().descriptor)
        }

        override fun deserialize(decoder: Decoder): Location {
            // These stay null when the input omits them, which matches how serialize skips null
            // coordinates.
            var latitude: Double? = null
            var longitude: Double? = null
            with(decoder.beginStructure(descriptor)) {
                while (true) {
                    when (val index = decodeElementIndex(descriptor)) {
                        0 -> latitude = decodeNullableSerializableElement(descriptor, 0, Double.serializer().nullable)
                        1 -> longitude = decodeNullableSerializableElement(descriptor, 1, Double.serializer().nullable)
                        // geoLocation is derived from latitude/longitude, so the decoded value is discarded
                        2 -> decodeSerializableElement(descriptor, 2, GeoLocation.serializer())
                        CompositeDecoder.DECODE_DONE -> break
                        else -> throw SerializationException("Unknown index $index")
                    }
                }
                endStructure(descriptor)
            }
            return Location(latitude, longitude)
        }

        fun fromGeoLocation(location: GeoLocation?): Location? {
            if (location == null) {
                return null
            }
            // Returns null unless both coordinates are present; for example, a GeoLocation with
            // only latitude set yields null, not a half-filled Location.
            val longitude = location.longitude ?: return null
            val latitude = location.latitude ?: return null
            return Location(latitude, longitude)
        }
    }
}
