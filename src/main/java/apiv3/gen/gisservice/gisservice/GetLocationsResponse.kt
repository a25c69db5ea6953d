/*
 * Response holding cache control, the location ids reported invalid, the matching location
 * entities and a status, each nullable and null by default.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.common.cachecontrol.CacheControl
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Passes its own serializer() to the Model base class.
 */
@Serializable
class GetLocationsResponse (

    var cacheControl: CacheControl? = null,
    var invalidLocationIds: List<Int>? = null,
    var locationEntities: List<LocationEntity>? = null,
    var status: ResponseStatus? = null

) : Model<GetLocationsResponse>(serializer()), JavaIoSerializable
