/*
 * Holds one deal collaborator: an optional id, a source, and a role that RoleSerializer writes as
 * its integer code.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealCollaborator (
    var id: String? = null,

    @Serializable(with = DealCollaboratorRole.Lookup.RoleSerializer::class)
    var role: DealCollaboratorRole? = null,

    var source: DealCollaboratorSource? = null
): Model<DealCollaborator>(serializer()), JavaIoSerializable
