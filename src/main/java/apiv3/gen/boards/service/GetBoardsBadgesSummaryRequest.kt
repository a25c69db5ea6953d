/*
 * A serializable request model for badge summaries of a list of boards. It carries the caller's
 * user id, roles and user type, plus a string-keyed map of user type overrides whose values may be
 * null.
 */
package apiv3.gen.boards.service

import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is nullable and defaults to null, so any of them may be left out. The generated
 * serializer is handed to the apiv3.Model base.
 */
@Serializable
 class GetBoardsBadgesSummaryRequest(var boardIds: kotlin.collections.List<kotlin.String>? = null, var options: apiv3.gen.boards.service.BoardsBadgesSummaryOptions? = null, var roles: kotlin.collections.List<apiv3.gen.user.user.Role>? = null, var userId: kotlin.String? = null, var userType: apiv3.gen.listing.listingcompliance.UserType? = null, var userTypeOverrides: kotlin.collections.Map<kotlin.String, apiv3.gen.listing.listingcompliance.UserType?>? = null) : apiv3.Model<GetBoardsBadgesSummaryRequest>(GetBoardsBadgesSummaryRequest.serializer()), JavaIoSerializable {

}
