/*
 * Request to set a deal's client-side transaction state, carrying the deal id and target state
 * plus caller context such as user, roles, impersonator and grantees. Every field is nullable and
 * defaults to null, so an empty instance can be built and filled by assignment.
 */
package apiv3.gen.tmclients.tmclientsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.tmclients.tmclientsconstants.TransactionStateAsClient
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The annotation generates serializer(), which the constructor hands to Model so this class is
 * encoded with its own schema.
 */
@Serializable
class UpdateDealStateAsClientRequest(
    var dealId: String? = null,
    var experiments: List<String>? = null,
    var granteeUserIds: List<String>? = null,
    var impersonatorId: String? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    var state: TransactionStateAsClient? = null,
    var userEmail: String? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<UpdateDealStateAsClientRequest>(UpdateDealStateAsClientRequest.serializer()), JavaIoSerializable {

    companion object
}
