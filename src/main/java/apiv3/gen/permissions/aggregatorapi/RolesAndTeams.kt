/*
 * Groups three nullable maps keyed by string into a kotlinx-serializable model that can also be
 * Java-serialized.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.people.api.person.TeamRoleInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
public class RolesAndTeams : Model<RolesAndTeams>(serializer()), JavaIoSerializable {
    /**
     * Unlike the two maps below, each key maps to one string rather than a list.
     */
    public var personsToRolesLegacy: Map<String, String>? = null

    public var personsToTeamsAgentHistoryLegacy: Map<String, List<TeamRoleInfo>>? = null

    public var personsToTeamsAgentLegacy: Map<String, List<TeamRoleInfo>>? = null

    public companion object
}
