/*
 * Holds the inputs of an entity profile request as a kotlinx-serializable model, handing its
 * generated serializer to Model.
 */
package apiv3.gen.soup.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.soup.models.ProfileFilters
import apiv3.gen.soup.models.ProfileQuery
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field defaults to null, so absent keys decode as null; userID is read and written under
 * the JSON key userId.
 */
@Serializable
class EntityProfileRequest(
    var filters: ProfileFilters? = null,
    var query: ProfileQuery? = null,
    var roles: List<Role>? = null,
    @SerialName("userId")
    var userID: String? = null,
    var userType: UserType? = null,
    var userTypeOverrides: Map<String, UserType?>? = null
) : Model<EntityProfileRequest>(serializer()), JavaIoSerializable
