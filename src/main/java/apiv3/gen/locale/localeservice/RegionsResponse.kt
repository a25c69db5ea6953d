/*
 * Serializable response carrying a region list, a status and a ttl, each nullable and null by
 * default.
 */
package apiv3.gen.locale.localeservice

import apiv3.Model
import apiv3.gen.common.base.ResponseStatus
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RegionsResponse(
    var regions: List<Region>? = null,
    var status: ResponseStatus? = null,
    var ttl: Int? = null

) : Model<RegionsResponse>(RegionsResponse.serializer()), JavaIoSerializable {
    companion object {
    }
}
