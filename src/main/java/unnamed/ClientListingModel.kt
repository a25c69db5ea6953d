/*
 * Turns several API listing types (collection listings, client and consumer favorites, client and
 * consumer not-interested listings, matches and saved search results) into one listing model. Each
 * companion factory returns null when its source has no listing, because the whole mapping runs
 * inside `?.let`. Otherwise it fills only the fields its source can supply and leaves the rest at
 * the constructor defaults. Nullable source values go through the orFalse, orZero or longOrZero
 * helpers before they reach the non-null fields.
 */
package unnamed

import apiv3.gen.collections.common.collectionsapi.CollectionListingReviewStage
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListing
import apiv3.gen.collections.queries.collectionlistingsq.api.UnreadListingUpdates
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ClientFavoriteListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ConsumerFavoriteListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.matches.MatchesListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ClientNotInterestedListing
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ConsumerNotInterestedListing
import apiv3.gen.search.savedsearches.SavedSearchResult

/**
 * The flags, comment fields and tourInfo are vars, so they can change after creation, while
 * listing, canRequestTour and the two ids are fixed; as a data class, its equals and hashCode
 * cover the vars too, so changing one changes both.
 */
data class ClientListingModel(
    val listing: ProcessedListing,
    var isStarred: Boolean = false,
    var isNewMatch: Boolean = false,
    var isNotInterested: Boolean = false,
    var numberOfComments: Int = 0,
    var hasUnreadComments: Boolean = false,
    val canRequestTour: Boolean = false,
    var tourInfo: ListingShowing? = null,
    val collectionId: String? = null,
    val dealId: String? = null
) {
    companion object {
        /**
         * Both isStarred and isNotInterested come from the same review stage, so at most one of
         * them is true: a FAVORITE stage gives starred and not "not interested", and a null stage
         * gives false for both. collectionId is always null here, even though the source is a
         * collection listing.
         */
        fun fromCollectionListing(
            collectionListing: CollectionListing,
            dealId: String?
        ) = collectionListing.listingData?.let {
            // Null when either reviewStage or its currentStage is null, and null never equals an
            // enum constant.
            val reviewStage = collectionListing.reviewStage?.currentStage
            ClientListingModel(
                listing = it,
                isStarred = reviewStage == CollectionListingReviewStage.FAVORITE,
                isNewMatch = collectionListing.updatesUnreadByCurrentUser?.contains(UnreadListingUpdates.RECENTLY_RECOMMENDED).orFalse(),
                isNotInterested = reviewStage == CollectionListingReviewStage.NOT_INTERESTED,
                numberOfComments = collectionListing.comments?.size.orZero(),
                hasUnreadComments = collectionListing.updatesUnreadByCurrentUser?.contains(UnreadListingUpdates.RECENT_COMMENTS).orFalse(),
                canRequestTour = collectionListing.canRequestTour.orFalse(),
                tourInfo = collectionListing.showing,
                collectionId = null,
                dealId = dealId
            )
        }

        /**
         * Favorites are always starred, and isNewMatch and isNotInterested keep their false
         * defaults. The Long comment total becomes an Int through toInt, which keeps only the low
         * 32 bits of a value above Int.MAX_VALUE.
         */
        fun fromClientFavorite(
            clientFavoriteListing: ClientFavoriteListing,
            dealId: String?
        ) = clientFavoriteListing.listingData?.let {
            ClientListingModel(
                listing = it,
                isStarred = true,
                numberOfComments = clientFavoriteListing.totalComments.longOrZero().toInt(),
                hasUnreadComments = clientFavoriteListing.hasUnreadComments.orFalse(),
                canRequestTour = clientFavoriteListing.canRequestShowing.orFalse(),
                tourInfo = clientFavoriteListing.showing,
                collectionId = clientFavoriteListing.collectionId,
                dealId = dealId
            )
        }

        /**
         * Same mapping as the client favorite, but this factory has no dealId parameter, so dealId
         * keeps its null default.
         */
        fun fromConsumerFavorite(
            consumerFavoriteListing: ConsumerFavoriteListing
        ) = consumerFavoriteListing.listingData?.let {
            ClientListingModel(
                listing = it,
                isStarred = true,
                numberOfComments = consumerFavoriteListing.totalComments.longOrZero().toInt(),
                hasUnreadComments = consumerFavoriteListing.hasUnreadComments.orFalse(),
                canRequestTour = consumerFavoriteListing.canRequestShowing.orFalse(),
                tourInfo = consumerFavoriteListing.showing,
                collectionId = consumerFavoriteListing.collectionId
            )
        }

        /**
         * Mirrors the client favorite mapping, with isNotInterested set in place of isStarred,
         * which stays false.
         */
        fun fromClientNotInterested(
            clientNotInterestedListing: ClientNotInterestedListing,
            dealId: String?
        ) = clientNotInterestedListing.listingData?.let {
            // Not-interested listings are always marked so, whatever else the source says.
            ClientListingModel(
                listing = it,
                isNotInterested = true,
                numberOfComments = clientNotInterestedListing.totalComments.longOrZero().toInt(),
                hasUnreadComments = clientNotInterestedListing.hasUnreadComments.orFalse(),
                canRequestTour = clientNotInterestedListing.canRequestShowing.orFalse(),
                tourInfo = clientNotInterestedListing.showing,
                collectionId = clientNotInterestedListing.collectionId,
                dealId = dealId
            )
        }

        fun fromConsumerNotInterested(
            consumerNotInterestedListing: ConsumerNotInterestedListing
        ) = consumerNotInterestedListing.listingData?.let {
            // Consumer listings take no deal, so dealId stays null.
            ClientListingModel(
                listing = it,
                isNotInterested = true,
                numberOfComments = consumerNotInterestedListing.totalComments.longOrZero().toInt(),
                hasUnreadComments = consumerNotInterestedListing.hasUnreadComments.orFalse(),
                canRequestTour = consumerNotInterestedListing.canRequestShowing.orFalse(),
                tourInfo = consumerNotInterestedListing.showing,
                collectionId = consumerNotInterestedListing.collectionId
            )
        }

        /**
         * collectionId comes from the caller rather than the source, and numberOfComments,
         * hasUnreadComments and canRequestTour keep their 0 and false defaults.
         */
        fun fromMatches(
            matchesListing: MatchesListing,
            collectionId: String?,
            dealId: String?
        ) = matchesListing.listingData?.let {
            ClientListingModel(
                listing = it,
                isNewMatch = matchesListing.isNewMatch.orFalse(),
                tourInfo = matchesListing.showing,
                dealId = dealId,
                collectionId = collectionId
            )
        }

        /**
         * isStarred is true only when userListingRelation, boardsRelation and addedToBoard are all
         * present and addedToBoard is true. Tour info, comment fields and both ids keep their
         * defaults.
         */
        fun fromSavedSearch(
            savedSearchResult: SavedSearchResult
        ) = savedSearchResult.listing?.let {
            ClientListingModel(
                listing = it,
                isStarred = savedSearchResult.userListingRelation?.boardsRelation?.addedToBoard.orFalse(),
                isNewMatch = savedSearchResult.isNew.orFalse()
            )
        }
    }
}
