/*
 * Carries the inputs for fetching collateral documents: explicit ids, a filter, sort order,
 * pagination, enrichment options and caller details such as roles and user type. Every property is
 * nullable with a null default, so callers set only what they need, and the class hands its
 * generated serializer to Model.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.CollateralEnrichOptions
import apiv3.gen.collateral.collateralmodels.CollateralsFilterQuery
import apiv3.gen.collateral.collateralmodels.CollateralsSort
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The property userID is written and read under the JSON key "userId".
 */
@Serializable
class GetDocumentsRequest(
    var appVersion: String? = null,
    var documentIds: List<String>? = null,
    var enrichOptions: Set<CollateralEnrichOptions?>? = null,
    var experiments: List<String>? = null,
    var filterQuery: CollateralsFilterQuery? = null,
    var isMobileApp: Boolean? = null,
    var pagination: Pagination? = null,
    var roles: List<Role>? = null,
    var sort: List<CollateralsSort>? = null,
    @SerialName("userId") var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetDocumentsRequest>(GetDocumentsRequest.serializer()), JavaIoSerializable {
    /**
     * The serialization plugin places serializer() on this companion.
     */
    companion object
}
