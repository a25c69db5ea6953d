/*
 * Serializable request model with nullable household, role and user fields, all defaulting to
 * null, so it can be built empty.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteHouseholdRequest(
    var householdId: String? = null,
    var roles: List<Role>? = null,
    var userId: String? = null
) : Model<DeleteHouseholdRequest>(serializer()), JavaIoSerializable {

    companion object
}
