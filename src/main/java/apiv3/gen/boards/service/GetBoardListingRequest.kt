/*
 * Carries inputs for fetching one board listing: token, board and listing ids, experiments, roles
 * and user types; every field defaults to null.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

@Serializable
class GetBoardListingRequest(
        var accessToken: String? = null,
        var boardId: String? = null,
        var experiments: List<String>? = null,
        var listingIdSHA: String? = null,
        var roles: List<Role>? = null,
        var userId: String? = null,
        var userType: UserType? = null,
        var userTypeOverrides: Map<String, UserType?>? = null
) : Model<GetBoardListingRequest>(serializer()), JavaIoSerializable {
    companion object
}
