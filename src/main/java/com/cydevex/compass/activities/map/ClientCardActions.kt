package com.cydevex.compass.activities.map

import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import unnamed.ClientListingAdapter
import unnamed.ListingFeature
import unnamed.ListingOptionsSheet

class ClientCardActions(
    private val activity: BuildingActivity,
) : ClientListingAdapter.Listener {
    /**
     * Position and listing are stored on the activity first, because saveListing and the later
     * result handlers read them from there.
     */
    override fun onSaveClick(
        listing: ProcessedListing,
        dealId: String?,
        collectionId: String?,
        hideMenu: Boolean,
        isRentProductUsed: Boolean,
        position: Int,
        feature: ListingFeature?,
    ) {
        activity.selectedListing = listing
        activity.selectedPosition = position
        activity.saveListing()
    }

    /**
     * source and collectionId are ignored; the sheet state is looked up by listingIdSha alone.
     */
    override fun onMoreClick(listing: ProcessedListing, source: String?, collectionId: String?) {
        ListingOptionsSheet.show(
            activity,
            listing,
            activity.viewModel.listingStateFor(listing.listingIdSha),
            null,
        )
    }

    override fun onListingClick(
        listing: ProcessedListing,
        dealId: String?,
        listingCardCollectionId: String?,
        isRentProductUsed: Boolean,
        hideMenu: Boolean,
        showing: ListingShowing?,
        isRelevantShowing: Boolean,
        position: Int,
        feature: ListingFeature?,
    ) {
        activity.openListingDetail(listing, position)
    }
}
