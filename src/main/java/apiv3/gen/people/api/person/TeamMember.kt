/*
 * Serializable model linking a Person to their team role, rank and flags; every field may be null.
 */
package apiv3.gen.people.api.person

import apiv3.Model
import apiv3.gen.people.models.TeamRole
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class TeamMember(
    var isPublic: Boolean? = null,
    var person: Person? = null,
    var policyActions: Map<String, Boolean>? = null,
    var rank: Int? = null,
    var role: TeamRole? = null,
    var showListings: Boolean? = null
) : Model<TeamMember>(Companion.serializer()), JavaIoSerializable {
    /**
     * Empty companion lets the serialization plugin supply Companion.serializer() for Model.
     */
    companion object
}
