package unnamed

import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingUser
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.viewmodels.listings.CollectionViewTab
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

/**
 * One listing row of a collection tab: the card built from the listing, and the tab it shows in.
 * A shared-tab row also carries the collection, the listing's tour (requested or not), who
 * favorited, dismissed or viewed it, the collection's collaborators and the listing's comments.
 */
class ListingItem(
    listingData: ProcessedListing,
    val tab: CollectionViewTab,
    val collectionId: String? = null,
    val requestedTours: Boolean = false,
    val tourDateRange: ListingShowing? = null,
    val listingFavoritedBy: Set<CollectionListingUser>? = null,
    val listingNotInterestedBy: Set<CollectionListingUser>? = null,
    val viewedBy: Set<CollectionListingUser>? = null,
    collaborators: List<Any>? = null,
    val comments: List<CommentThreadModel>? = null
) {
    val listingCardViewModel: ListingCardViewModel = ListingCardViewModel(listingData, tourInfo = tourDateRange)

    var collaborators: List<Any>? = collaborators
        private set

    fun updateCollaborators(collaborators: List<Any>?) {
        this.collaborators = collaborators
    }
}
