/*
 * Bundles one aggregation's results: AggregatePermissions keyed by person and by team then person,
 * team role info keyed by resource type, team and person, people, and roles and teams. Each part
 * defaults to null.
 */
package apiv3.gen.permissions.aggregatorapi

import apiv3.Model
import apiv3.gen.people.api.person.Person
import apiv3.gen.permissions.accesspolicymodel.TeamRoleInfo
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AggregatedData (
		var mapPersonToPermissions: Map<String, AggregatePermissions>? = null,
		var mapResourceTypeToTeamToPersonToTeamRoleInfo: Map<String, Map<String, Map<String, TeamRoleInfo>>>? = null,
		var mapTeamToPersonToPermissions: Map<String, Map<String, AggregatePermissions>>? = null,
		var people: Map<String, Person>? = null,
		var rolesAndTeams: RolesAndTeams? = null
) : Model<AggregatedData>(serializer()), JavaIoSerializable
