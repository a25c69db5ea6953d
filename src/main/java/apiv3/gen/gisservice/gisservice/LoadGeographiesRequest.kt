/*
 * Request carrying a geography id and slug plus includeUndisplayable and refreshCache flags, all
 * nullable and defaulting to null.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LoadGeographiesRequest (

    var geoId: Long? = null,
    var geoSlug: String? = null,
    var includeUndisplayable: Boolean? = null,
    var refreshCache: Boolean? = null

) : Model<LoadGeographiesRequest>(serializer()), JavaIoSerializable
