package apiv3.gen.collateral.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * GetCategoriesRequest defines the filter of categories
 */
@Serializable
@Suppress("UNCHECKED_CAST")
public class GetCategoriesRequest(
    var appVersion: String? = null,
    var experiments: List<String>? = null,
    var isActive: Boolean? = null,
    var isMobileApp: Boolean? = null,
    var roles: List<Role>? = null,
    var userId: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetCategoriesRequest>(serializer = serializer()), JavaIoSerializable {
}
