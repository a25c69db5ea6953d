/*
 * Serializable profile model that holds optional deal data and team info; both stay null until
 * they are set or decoded.
 */
package apiv3.gen.soup.models

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TeamProfile : Model<TeamProfile>(TeamProfile.serializer()), JavaIoSerializable {
    var dealsData: ProfileDealsData? = null
    var teamInfo: TeamInfo? = null
}
