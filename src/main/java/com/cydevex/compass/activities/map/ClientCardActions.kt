/*
 * Routes clicks on client listing cards to BuildingActivity. Save records the listing and its
 * position and then calls saveListing. More opens the share sheet, and a card click opens the
 * listing detail. Only the listing and position parameters are used.
 */
package com.cydevex.compass.activities.map

import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.fragments.ShareBottomSheetFragment
import com.cydevex.compass.models.search.SearchSuggestAnalytics.ListingFeature
import unnamed.ClientListingAdapter

class ClientCardActions(
    private val activity: BuildingActivity,
) : ClientListingAdapter.Listener {
    override fun onSaveClick(
        listing: ProcessedListing,
        dealId: String?,
        collectionId: String?,
        hideMenu: Boolean,
        isRentProductUsed: Boolean,
        position: Int,
        feature: ListingFeature?,
    ) {
        // Both fields are set before saveListing, which returns early without a listing, and whose
        // result handlers mark the card at selectedPosition saved.
        activity.selectedListing = listing
        activity.selectedPosition = position
        activity.saveListing()
    }

    /**
     * source and collectionId are ignored; the share sheet's listing (id and photo) is looked up
     * by listingIdSha alone.
     */
    override fun onMoreClick(listing: ProcessedListing, source: String?, collectionId: String?) {
        ShareBottomSheetFragment.newInstance(
            arrayListOf(activity.viewModel.listingStateFor(listing.listingIDSHA)),
            null,
        ).show(activity.supportFragmentManager, "ShareBottomSheetFragment")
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
        // The detail screen takes its dealId and collection id from the activity's own extras, not
        // from these arguments.
        activity.openListingDetail(listing, position)
    }
}
