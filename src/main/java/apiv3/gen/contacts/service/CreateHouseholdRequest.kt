/*
 * Carries a household with roles and a user id, and hands its generated serializer to the Model
 * base class.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.contacts.api.contact.Household
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class CreateHouseholdRequest : Model<CreateHouseholdRequest>(CreateHouseholdRequest.serializer()), JavaIoSerializable {
    var household: Household? = null
    var roles: List<Role>? = null
    var userId: String? = null
}
