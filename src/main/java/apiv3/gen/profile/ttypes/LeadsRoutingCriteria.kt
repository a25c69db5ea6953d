/*
 * Serializable lead-routing settings: a geography, an enabled flag, rental bounds and qualified
 * neighborhoods, all optional.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class LeadsRoutingCriteria(
    var geography: String? = null,
    var leadsEnabled: Boolean? = null,
    var leadsRentalMax: Int? = null,
    var leadsRentalMin: Int? = null,
    var qualifiedNeighborhoods: List<String>? = null) : Model<LeadsRoutingCriteria>(LeadsRoutingCriteria.Companion.serializer()), JavaIoSerializable {
  companion object
}
