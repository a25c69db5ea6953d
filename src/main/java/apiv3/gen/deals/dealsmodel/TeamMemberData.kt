/*
 * Pairs a Team with a TeamMemberStatus; either may be null, since both default to null.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TeamMemberData(
    var status: TeamMemberStatus? = null,
    var team: Team? = null,
) : Model<TeamMemberData>(serializer()), JavaIoSerializable {
    companion object
}
