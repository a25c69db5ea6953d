/*
 * Maps a management listing status to its short label resource. Any status outside the nine named
 * branches gives -1, which is not a valid resource id, so callers must test for it before
 * resolving the string.
 */
package unnamed

import apiv3.gen.listing.listingstatus.ListingStatus
import com.cydevex.compass.R

/** The short name of a listing status as a string resource; -1 where the status has none. */
fun ListingStatus.getShortManagementStringResource(): Int = when (this) {
    ListingStatus.ACTIVE -> R.string.listing_status_ACTIVE
    ListingStatus.CONTRACT_OUT -> R.string.listing_status_CONTRACT_OUT
    ListingStatus.CONTRACT_SIGNED -> R.string.listing_status_CONTRACT_SIGNED
    ListingStatus.CONTINGENCIES_DROPPED -> R.string.listing_status_CONTINGENCIES_DROPPED
    ListingStatus.SOLD -> R.string.listing_status_SOLD
    ListingStatus.TEMPORARILY_OFF_MARKET -> R.string.listing_status_TEMPORARILY_OFF_MARKET
    ListingStatus.PERMANENTLY_OFF_MARKET -> R.string.listing_status_PERMANENTLY_OFF_MARKET
    ListingStatus.EXCLUSIVE_EXPIRED -> R.string.listing_status_EXCLUSIVE_EXPIRED
    // Coming soon uses a general status string rather than one from the listing_status_ family.
    ListingStatus.COMING_SOON -> R.string.status_coming_soon
    else -> -1
}
