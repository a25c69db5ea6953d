/*
 * Serializable response model bundling cache control, a list of Geography results and a response
 * status; every field is nullable and defaults to null, so an absent results list stays null
 * rather than empty.
 */
package apiv3.gen.gisservice.gisservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import apiv3.gen.common.cachecontrol.CacheControl
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
@Suppress("EqualsOrHashCode", "unused")
data class PointGeoIntersectsResponse(
    var cacheControl: CacheControl? = null,
    var results: List<Geography>? = null,
    var status: ResponseStatus? = null,
) : Model<PointGeoIntersectsResponse>(serializer()), JavaIoSerializable {
    companion object
}
