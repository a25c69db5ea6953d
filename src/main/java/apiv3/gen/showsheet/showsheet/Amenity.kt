/*
 * One amenity entry listed by AmenitiesModule; its two flags and its name each default to null.
 */
package apiv3.gen.showsheet.showsheet

import apiv3.Model

import kotlinx.serialization.Serializable

import utils.JavaIoSerializable

@Serializable
class Amenity: Model<Amenity>(serializer()), JavaIoSerializable {
    var isCustom: Boolean? = null
    var isEnabled: Boolean? = null
    var name: String? = null

    companion object
}
