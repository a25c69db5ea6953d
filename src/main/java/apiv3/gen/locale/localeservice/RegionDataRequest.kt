/*
 * Serializable request naming a geo ID, the region data to load, and caller details such as user
 * ID, roles and flags.
 */
package apiv3.gen.locale.localeservice

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class RegionDataRequest(
    var allowUnlicensed: Boolean? = null,
    var dataToLoad: List<RegionDataToLoad?>? = null,
    @SerialName("geoId")
    var geoID: String? = null,
    var isBot: Boolean? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null
) : Model<RegionDataRequest>(RegionDataRequest.serializer()), JavaIoSerializable
