/*
 * Stores a latitude and longitude pair as nullable doubles for kotlinx.serialization and Java
 * serialization.
 */
package apiv3.gen.schoolservice.schoolservice

import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class SchoolLocation(var latitude: kotlin.Double? = null,
    var longitude: kotlin.Double? = null) : apiv3.Model<SchoolLocation>(SchoolLocation.serializer()), JavaIoSerializable {

    companion object
}
