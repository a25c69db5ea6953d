/*
 * Holds the parameters of a board search as a kotlinx-serializable model, handing its own
 * generated serializer to the Model base and also implementing JavaIoSerializable. Every field is
 * a mutable nullable property that starts at null, so a caller sets only the criteria it needs.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.BoardType
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 GENERATED.
*/
@Serializable
class FindBoardsRequest : Model<FindBoardsRequest>(FindBoardsRequest.serializer()), JavaIoSerializable {
  var accessibleToId: String? = null
  var appVersion: String? = null
  var boardIds: List<String>? = null
  var containingListingIdSHA: String? = null
  var excludeComments: Boolean? = null
  var excludeMosaic: Boolean? = null
  var ignoreAcl: Boolean? = null
  var includeDeleted: Boolean? = null
  var includeSavedSearches: Boolean? = null
  var isArchived: Boolean? = null
  var isMobileApp: Boolean? = null
  var isPublic: Boolean? = null
  var limit: Int? = null
  var orderBy: BoardsSortableFields? = null
  var orderDesc: Boolean? = null
  var ownerId: String? = null
  var personTypeFilter: PersonTypeFilter? = null
  var roles: List<Role>? = null
  var sharedByAgentsToId: String? = null
  var sharedToId: String? = null
  var skip: Int? = null
  var skipFindByOwnerRewrite: Boolean? = null
  var textSearchOnName: String? = null
  /**
   * A Set collapses duplicate board types, and its elements are nullable, so null can be one
   * member.
   */
  var types: Set<BoardType?>? = null
  var userId: String? = null
  var userType: UserType? = null
  /**
   * Map keys are unique strings, and each mapped UserType may itself be null.
   */
  var userTypeOverrides: Map<String, UserType?>? = null
}
