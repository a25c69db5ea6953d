/*
 * Holds a deal id with caller identity, roles, experiments and enrich options; every field is
 * nullable and defaults to null, so callers may set any subset.
 */
package apiv3.gen.deals.dealsservice

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class DeleteDealRequest(

	var dealId: String? = null,

	var enrichOptions: List<EnrichOptions?>? = null,

	var experiments: List<String>? = null,

	var impersonatorId: String? = null,

	var isMobileApp: Boolean? = null,

	var isTestFolder: Boolean? = null,

	var roles: List<Role>? = null,

	var userEmail: String? = null,

	var userId: String? = null,

	var userType: UserType? = null,

	var userTypeOverrides: Map<String, UserType?>? = null

) : Model<DeleteDealRequest>(serializer()), JavaIoSerializable {

	/**
	 * The plugin-generated serializer() on this companion is what the Model supertype receives.
	 */
	companion object
}
