/*
 * Holds a school's location as nullable fields that default to null, and passes its own generated
 * serializer to the Model base class.
 */
package apiv3.gen.school

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SchoolLocation (
    var address: String? = null,
    var city: String? = null,
    var county: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var state: String? = null,
    var zipCode: String? = null
) : Model<SchoolLocation>(SchoolLocation.serializer()), JavaIoSerializable {

    companion object { }
}
