/*
 * Groups Amenity entries with an inclusion flag; both properties default to null rather than
 * empty.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class AmenitiesModule: Model<AmenitiesModule>(serializer()), JavaIoSerializable {
    var amenities: List<Amenity>? = null
    var isIncluded: Boolean? = null

    companion object
}
