/*
 * Request model for looking up one household by its id, alongside the calling user's id and roles.
 */
package apiv3.gen.contacts.service

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so a request can be built empty and any field may be omitted.
 */
@Serializable()
class GetHouseholdRequest(
    var householdId: kotlin.String? = null,
    var roles: kotlin.collections.MutableList<apiv3.gen.user.user.Role>? = null,
    var userId: kotlin.String? = null) : Model<apiv3.gen.contacts.service.GetHouseholdRequest>(GetHouseholdRequest.serializer()), JavaIoSerializable {
}
