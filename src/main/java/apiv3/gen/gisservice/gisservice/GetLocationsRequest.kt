/*
 * Request carrying an optional location entity request and optional integer location ids, both
 * null unless set.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetLocationsRequest (

    var locationEntityRequest: LocationEntityRequest? = null,
    var locationIds: List<Int>? = null

) : Model<GetLocationsRequest>(serializer()), JavaIoSerializable
