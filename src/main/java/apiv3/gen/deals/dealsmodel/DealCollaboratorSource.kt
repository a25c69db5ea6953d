/*
 * Records where a collaborator comes from, as an optional group string and an optional Person.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealCollaboratorSource (
    var group: String? = null,
    var person: Person? = null
): Model<DealCollaboratorSource>(serializer()), JavaIoSerializable
