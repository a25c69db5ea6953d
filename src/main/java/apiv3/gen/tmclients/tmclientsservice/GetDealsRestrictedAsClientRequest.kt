/*
 * Serializable request for deals restricted as a client, pairing a filter query with the caller's
 * identity: ids, email, roles, user type, experiments and a mobile-app flag.
 */
package apiv3.gen.tmclients.tmclientsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.tmclients.dealsmodelclient.DealsFilterQueryRestrictedAsClient
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each property is nullable and null by default, so any field may be left out; the generated
 * serializer is passed to Model.
 */
@Serializable
 class GetDealsRestrictedAsClientRequest (

	var experiments: List<String>? = null,

	var impersonatorId: String? = null,

	var isMobileApp: Boolean? = null,

	var query: DealsFilterQueryRestrictedAsClient? = null,

	var roles: List<Role>? = null,

	var userEmail: String? = null,

	var userId: String? = null,

	var userType: UserType? = null,

	var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetDealsRestrictedAsClientRequest>(GetDealsRestrictedAsClientRequest.serializer()), JavaIoSerializable {
}
