package unnamed

import apiv3.gen.listing.ListingType

/** Rentals: long-term rental listings and short term rentals. */
fun ListingType.isRental(): Boolean = this == ListingType.LISTING || this == ListingType.SHORT_TERM_RENTAL

/**
 * The facet that counts this listing type's results by status: sale statuses for sales, rental
 * statuses for rentals; buildings have none.
 */
fun ListingType.facetFieldName(): String? = when (this) {
    ListingType.SALES -> "saleStatuses"
    ListingType.LISTING, ListingType.SHORT_TERM_RENTAL -> "rentalStatuses"
    ListingType.BUILDING -> null
}
