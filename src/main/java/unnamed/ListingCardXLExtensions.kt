package unnamed

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.designsystem.library.components.ListingCardXL
import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

/**
 * Shows [listing] on the card: its photos, price, address with city, state and zip, and its bed,
 * bath and square-foot counts (a count the listing lacks is left out).
 */
fun ListingCardXL.bind(listing: ProcessedListing) {
    val card = ListingCardViewModel(listing)
    setImageUrls(card.photoUrls)
    price = card.priceText
    address = listOfNotNull(card.address, card.cityStateZip).filter { it.isNotBlank() }.joinToString(", ")
    facts = listOfNotNull(
        card.beds.takeIf { it != "--" }?.let { "$it ${context.getString(com.cydevex.compass.R.string.beds)}" },
        card.baths.takeIf { it != "--" }?.let { "$it ${context.getString(com.cydevex.compass.R.string.baths)}" },
        card.squareFeet.takeIf { it != "--" }?.let { context.getString(com.cydevex.compass.R.string.listing_square_feet, it) },
    ).joinToString(" · ")
}
