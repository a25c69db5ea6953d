/*
 * Holds the inputs of a filters request: an optional query, the filter types wanted, client
 * details such as app version and mobile flag, experiments, roles and user type, and hands its
 * generated kotlinx serializer to Model.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.CollateralFilterType
import apiv3.gen.collateral.collateralmodels.CollateralsFilterQuery
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field may be null and defaults to null; userID is written as "userId", and filterTypes and
 * userTypeOverrides may contain null entries.
 */
@Serializable
data class GetFiltersRequest(
    var appVersion: String? = null,
    var experiments: List<String>? = null,
    var filterQuery: CollateralsFilterQuery? = null,
    var filterTypes: List<CollateralFilterType?>? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null,
) : JavaIoSerializable,
    Model<GetFiltersRequest>(GetFiltersRequest.serializer())
