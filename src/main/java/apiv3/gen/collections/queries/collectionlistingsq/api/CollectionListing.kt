/*
 * Holds one listing inside a collection as a serializable model. It combines the listing's full
 * and card data, its showing, comments and review stage, and the sets of users who viewed it,
 * favorited it or marked it not interested. Every field is nullable with a null default, so a
 * payload that leaves out any key still decodes.
 */
package apiv3.gen.collections.queries.collectionlistingsq.api

import apiv3.Model
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.comments.service.Comment
import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import utils.JavaIoSerializable

/**
 * The user sets are Sets of data-class values, so a user listed twice with the same displayName
 * and userID is kept once.
 */
@Serializable
data class CollectionListing(
  var addedAt: Long? = null,
  var addedBy: CollectionListingUser? = null,
  var canRequestTour: Boolean? = null,

  var comments: List<Comment>? = null,

  var favoritedBy: Set<CollectionListingUser>? = null,
  var likelyToSell: Boolean? = null,

  var listingCardData: ProcessedListingCard? = null,

  var listingData: ProcessedListing? = null,
  @SerialName("listingId")
  var listingID: String? = null,

  var notInterestedBy: Set<CollectionListingUser>? = null,

  var reviewStage: ReviewStageDetails? = null,

  var showing: ListingShowing? = null,
  var totalClientViews: Int? = null,
  var updatedAt: Long? = null,

  // Elements are encoded by their integer code
  var updatesUnreadByCurrentUser: Set<@Serializable(with = UnreadListingUpdates.ValueLookup.Serializer::class) UnreadListingUpdates?>? = null,

  var viewedBy: Set<CollectionListingUser>? = null,

) : Model<CollectionListing>(CollectionListing.serializer()), JavaIoSerializable
