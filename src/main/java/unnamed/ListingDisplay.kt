@file:JvmName("ListingDisplayKt")

package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

/**
 * The short facts a listing's media gallery shows with its photos: the price (for a signed-in
 * user), beds, baths and square feet, each left out when the listing has none.
 */
fun buildDetailItems(listing: ProcessedListing, isLoggedIn: Boolean): List<String> {
    val card = ListingCardViewModel(listing)
    return listOfNotNull(
        card.priceText.takeIf { isLoggedIn },
        card.beds.takeIf { listing.size?.bedrooms != null },
        card.baths.takeIf { listing.size?.bathrooms != null },
        card.squareFeet.takeIf { listing.size?.squareFeet != null }
    )
}
