/*
 * Holds the filtering, paging and sorting options for a board listing query as a serializable data
 * class. Its generated serializer is handed to Model's constructor, and the class also implements
 * JavaIoSerializable.
 */
package apiv3.gen.boards.service

import apiv3.Model
import apiv3.gen.boards.api.BoardListingStatusFilter
import apiv3.gen.boards.models.BoardListingReviewStage
import apiv3.gen.boards.models.BoardListingTourStatus
import apiv3.gen.collections.common.listingshowing.ShowingStatus
import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.SORT_ORDER
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * Every field is a nullable var that defaults to null, so a no-argument constructor call gives a
 * query with no options set. The serialized key for listingIDSHAs is "listingIdSHAs". limit and
 * skip are not range-checked here.
 */
@Serializable
data class BoardListingQuery(
  var address: String? = null,
  var badgesEnrichmentOptions: BoardListingBadgesEnrichmentOptions? = null,
  var boardListingStatusFilters: Set<BoardListingStatusFilter?>? = null,
  var boardSortOrder: BoardListingsSort? = null,
  var excludeComments: Boolean? = null,
  var expandListings: Boolean? = null,
  var filterByLikelyToSell: Boolean? = null,
  var hasClientComment: Boolean? = null,
  var hasComments: Boolean? = null,
  var hasOpenHouse: Boolean? = null,
  var hasTour: Boolean? = null,
  var includeFavoritedBy: Boolean? = null,
  var includeListingsPerStatus: Boolean? = null,
  var includeNotInterestedBy: Boolean? = null,
  var includeShowing: Boolean? = null,
  var isArchived: Boolean? = null,
  var limit: Int? = null,
  @SerialName("listingIdSHAs")
  var listingIDSHAs: List<String>? = null,
  var listingTypes: List<ListingType?>? = null,
  var mostRecentCommentOnly: Boolean? = null,
  var reviewStage: Set<BoardListingReviewStage?>? = null,
  var savedSearchIds: Set<String>? = null,
  var showingStatus: ShowingStatus? = null,
  var skip: Int? = null,
  var sortOrder: SORT_ORDER? = null,
  var tourStatus: BoardListingTourStatus? = null,
  var wantToSee: Boolean? = null,
) : Model<BoardListingQuery>(serializer()), JavaIoSerializable {
  /**
   * The kotlinx.serialization plugin adds the generated serializer() to this companion, and the
   * Model superclass call above resolves to it.
   */
  companion object
}
