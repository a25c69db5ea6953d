/*
 * Describes a batch of collection-listing comments to create, plus the user's ID, roles, type,
 * per-key type overrides, experiments and two flags.
 */
package apiv3.gen.comments.service

import apiv3.Model
import apiv3.gen.listing.listingcompliance.UserType
import apiv3.gen.user.user.Role
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Each property may be null and defaults to null; the wire name of userID is userId.
 */
@Serializable
class CreateCollectionsListingsCommentsRequest(
  var collectionListingComments: List<CreateCollectionListingCommentModel>? = null,
  var enrichAuthor: Boolean? = null,
  var experiments: List<String>? = null,
  var isMobileApp: Boolean? = null,
  var roles: List<Role>? = null,
  @SerialName("userId")
  var userID: String? = null,
  var userType: UserType? = null,
  var userTypeOverrides: Map<String, UserType?>? = null,
) : Model<CreateCollectionsListingsCommentsRequest>(serializer()), JavaIoSerializable {
  companion object
}
