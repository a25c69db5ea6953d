/*
 * Serializable model with two optional agent fields, an external contact and an internal person,
 * both null until set.
 */
package apiv3.gen.deals.dealsmodel

import apiv3.Model
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.people.api.person.Person
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class AgentInfo : Model<AgentInfo>(AgentInfo.serializer()), JavaIoSerializable {
    var externalAgent: Contact? = null

    var internalAgent: Person? = null
}
