/*
 * Pairs an optional id with a full Person record, both defaulting to null when not supplied.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DealPerson(
    var id: String? = null,
    var person: Person? = null
) : Model<DealPerson>(serializer()), JavaIoSerializable
