/*
 * Holds the inputs of a templates request as a kotlinx-serialization model whose properties are
 * all nullable and null by default, so a caller sets only what it needs; the class passes its
 * generated serializer to the Model base.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.CollateralEnrichOptions
import apiv3.gen.collateral.collateralmodels.CollateralsFilterQuery
import apiv3.gen.collateral.collateralmodels.CollateralsGroupValue
import apiv3.gen.collateral.collateralmodels.CollateralsSort
import apiv3.gen.common.application.Pagination
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetTemplatesRequest : Model<GetTemplatesRequest>(serializer()), JavaIoSerializable {
  var appVersion: String? = null

  /**
   * Being a Set, repeated options collapse to one entry, and an element may itself be null.
   */
  var enrichOptions: Set<CollateralEnrichOptions?>? = null

  var experiments: List<String>? = null

  var filterQuery: CollateralsFilterQuery? = null

  var groupsToOrderFirst: List<CollateralsGroupValue>? = null

  var isMobileApp: Boolean? = null

  var pagination: Pagination? = null

  var roles: List<Role>? = null

  var sort: List<CollateralsSort>? = null

  var templateIds: List<String>? = null

  /**
   * Serialized under the key userId, while Kotlin code uses the name userID.
   */
  @SerialName("userId")
  var userID: String? = null

  var userType: UserType? = null

  var userTypeOverrides: Map<String, UserType?>? = null
}
