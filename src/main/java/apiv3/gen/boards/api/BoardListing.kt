/*
 * Holds one listing as it appears on a board, with who added or updated it, its comments, tour and
 * review state, and who favorited it or marked it not interested. It is decoded and encoded with
 * kotlinx.serialization, and it hands its own generated serializer to the Model base class.
 */
package apiv3.gen.boards.api

import apiv3.Model
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every property defaults to null, so a missing key decodes to null instead of failing.
 * reviewStage alone is read and written through CodeLookup.Serializer.
 */
@Serializable
class BoardListing(
  var addedBy: apiv3.gen.profile.ttypes.Entity? =null,
  var badges: apiv3.gen.boards.api.BoardListingBadges? =null,
  var boardId: String? =null,
  var canRequestTour: Boolean? =null,
  var comments: List<apiv3.gen.comments.service.Comment>? =null,
  var createdAt: Long? =null,
  var favoriteBy: List<apiv3.gen.boards.api.FavoriteInfo>? =null,
  var feedListingId: String? =null,
  var hasUnreadComments: Boolean? =null,
  var isArchived: Boolean? =null,
  var likelyToSell: Boolean? =null,
  var listing: apiv3.gen.listingtranslation.processedlisting.ProcessedListing? =null,
  var listingIdSHA: String? =null,
  var notInterestedBy: List<apiv3.gen.boards.api.NotInterestedInfo>? =null,
  var numComments: Int? =null,
  var numCommentsUnread: Int? =null,
  @Serializable(with = apiv3.gen.boards.models.BoardListingReviewStage.CodeLookup.Serializer::class)
  var reviewStage: apiv3.gen.boards.models.BoardListingReviewStage? =null,
  var savedSearchIds: Set<String>? =null,
  var showing: apiv3.gen.collections.common.listingshowing.ListingShowing? =null,
  var tourDate: Long? =null,
  var tourIds: List<String>? =null,
  var tourStatus: apiv3.gen.boards.models.BoardListingTourStatus? =null,
  var updatedAt: Long? =null,
  var updatedBy: apiv3.gen.profile.ttypes.Entity? =null,
  var wantToSee: Boolean? =null
) : Model<BoardListing>(BoardListing.Companion.serializer()), JavaIoSerializable {
  /**
   * The plugin attaches serializer() to this companion, and the superclass call passes it to
   * Model.
   */
  companion object
}
