/*
 * Carries the inputs for fetching one collateral record as a mutable kotlinx-serializable holder
 * with no logic of its own.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.CollateralEnrichOptions
import apiv3.gen.collateral.collateralmodels.SearchStats
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetCollateralRequest :
	Model<GetCollateralRequest>(serializer()),
	JavaIoSerializable {
	var appVersion: String? = null
	var collateralId: String? = null
	/**
	 * Every property is nullable and defaults to null, so kotlinx.serialization treats each key as
	 * optional and a missing key leaves it null.
	 */
	var enrichOptions: Set<CollateralEnrichOptions?>? = null
	var experiments: List<String>? = null
	var includePageLayoutsCount: Boolean? = null
	var isMobileApp: Boolean? = null
	var roles: List<Role>? = null
	var searchStats: SearchStats? = null
	var userId: String? = null
	var userType: UserType? = null
	var userTypeOverrides: Map<String, UserType?>? = null
}
