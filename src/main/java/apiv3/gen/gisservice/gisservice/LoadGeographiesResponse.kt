/*
 * Response wrapping a list of Geography values with cache control and a status; all three fields
 * are nullable and start as null.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.common.cachecontrol.CacheControl
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LoadGeographiesResponse (

    var cacheControl: CacheControl? = null,
    var geos: List<Geography>? = null,
    var status: ResponseStatus? = null

) : Model<LoadGeographiesResponse>(serializer()), JavaIoSerializable
