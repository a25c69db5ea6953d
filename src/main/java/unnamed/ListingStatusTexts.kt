package unnamed

import apiv3.gen.listing.CompassListingType
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing

/**
 * What the listing status labels (ListingStatusViewModel, ListingStatusLabel) read off a listing:
 * whether it is one of the brokerage's own exclusives, its open houses and their label text.
 */

/** An exclusive of the brokerage: coming soon, private or standard exclusive. */
fun isExclusiveListing(listing: ProcessedListing): Boolean =
    listing.sourceFilters.orEmpty().any {
        it == CompassListingType.COMING_SOON ||
            it == CompassListingType.PRIVATE_EXCLUSIVE ||
            it == CompassListingType.STANDARD_EXCLUSIVE
    }

/** One of the listing's virtual open houses (livestreams) is on now. */
fun hasLivestreamInProgress(listing: ProcessedListing): Boolean =
    listing.openHouses.orEmpty().any { OpenHouseFormatter.isLive(it) }

/** One of the listing's virtual open houses (livestreams) is still ahead. */
fun hasUpcomingLivestream(listing: ProcessedListing): Boolean =
    listing.openHouses.orEmpty().any { OpenHouseFormatter.isUpcomingLivestream(it) }

/**
 * The open house label: [liveStreamText] or [openHouseText] (for a livestream or an open house in
 * person) followed by the day of the next open house that has not ended, e.g. "Open house Sun, Dec
 * 20"; null when none lies ahead.
 */
fun formatOpenHouseText(listing: ProcessedListing, openHouseText: String, liveStreamText: String): String? {
    val next = listing.openHouses.orEmpty()
        .filter { it.isUpcoming() }
        .minByOrNull { it.startTimeMillis ?: Long.MAX_VALUE } ?: return null
    val label = if (next.isVirtualOpenHouse == true) liveStreamText else openHouseText
    return listOfNotNull(label, OpenHouseFormatter.title(next)).joinToString(" ")
}

/** A label's text as shown: a raw status name such as COMING_SOON reads "COMING SOON". */
fun String.toDisplayText(): String = replace('_', ' ')
