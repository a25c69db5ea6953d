package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.viewmodels.listings.CollectionViewTab
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

/** One listing row of a collection tab: the card built from the listing, and the tab it shows in. */
class ListingItem(
    listing: ProcessedListing,
    val tab: CollectionViewTab
) {
    val listingCardViewModel: ListingCardViewModel = ListingCardViewModel(listing)
}
