package unnamed

import apiv3.gen.listingcard.processedlistingcard.ProcessedListingCard
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

/**
 * Turns a listing card of the card service (recently viewed, ...) into the row model of the Home
 * tab's listing lists: the card's listing id, location and media as the row's listing.
 */
object ListingCardMapper {
    fun map(card: ProcessedListingCard): ClientListingModel = ClientListingModel(
        listing = ProcessedListing(
            listingIDSHA = card.listingIDSHA,
            location = card.location,
            media = card.media
        )
    )
}
