/*
 * Serializable data holder for an agent's profile that gathers individual or team details,
 * licenses, lead routing criteria and display pages. Every field is nullable and starts as null.
 */
package apiv3.gen.profile.ttypes

import apiv3.Model
import apiv3.gen.people.api.agentlicense.AgentLicense
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentProfile : Model<AgentProfile>(serializer()), JavaIoSerializable {
    /**
     * The wire key is "externalId", so the property name can differ from it.
     */
    @SerialName("externalId")
    var externalID: String? = null
    var individualProfile: IndividualAgent? = null
    var leadsRoutingInformation: List<LeadsRoutingCriteria>? = null
    var licenses: List<AgentLicense>? = null
    var profilePages: List<AgentDisplayProfile>? = null
    var startDateTime: Long? = null
    var teamProfile: AgentTeam? = null
    var title: String? = null
    /**
     * The type is encoded as its integer code instead of its enum name.
     */
    @Serializable(with = AgentProfileType.Lookup.IntCodeSerializer::class)
    var type: AgentProfileType? = null
    var urlName: String? = null

    companion object {

    }
}
