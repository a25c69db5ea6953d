/*
 * Holds the inputs of a template lookup in a kotlinx-serializable class; every field is nullable
 * and defaults to null, so callers set only what they need.
 */
package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.collateral.collateralmodels.CollateralEnrichOptions
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Two fields use different wire names: templateID and userID serialize as templateId and userId.
 */
@Serializable
class GetTemplateRequest(
  var appVersion: String? = null,
  var enrichOptions: Set<CollateralEnrichOptions?>? = null,
  var experiments: List<String>? = null,
  var includePageLayoutsCount: Boolean? = null,
  var isMobileApp: Boolean? = null,
  var roles: List<Role>? = null,
  @SerialName("templateId") var templateID: String? = null,
  @SerialName("userId") var userID: String? = null,
  var userType: UserType? = null,
  var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetTemplateRequest>(GetTemplateRequest.serializer()), JavaIoSerializable
