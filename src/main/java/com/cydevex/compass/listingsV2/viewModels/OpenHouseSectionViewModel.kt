package com.cydevex.compass.listingsV2.viewModels

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.openhouses.OpenHouse
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel
import java.util.Locale
import unnamed.DealListingView

/**
 * The listing detail's open house section for [listing]: its open houses, and the listing as the
 * open house screen's card shows it ("--" for what the listing doesn't say).
 */
class OpenHouseSectionViewModel(listing: ProcessedListing) : DealListingView {
    override val openHouses: List<OpenHouse>? = listing.openHouses

    override val listingSummary: ListingSummary = ListingCardViewModel(listing).let { card ->
        ListingSummary(
            address = card.address,
            price = card.priceText,
            listingImageUrl = card.imageUrl,
            bedrooms = card.beds,
            bathrooms = card.baths,
            pricePerSqFt = listing.price?.perSquareFoot?.let { "$" + String.format(Locale.US, "%,d", Math.round(it)) } ?: "--",
            squareFeet = card.squareFeet,
            daysOnMarket = listing.date?.daysOnMarket?.toString() ?: "--",
        )
    }
}
