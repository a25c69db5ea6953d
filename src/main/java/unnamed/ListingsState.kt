package unnamed

import com.cydevex.uilibrary.viewmodels.listings.ListingCardViewModel

/**
 * What the result list shows: the cards held so far, and whether the listings and (for
 * consumers) the private exclusive count have loaded.
 */
class ListingsState(
    var listings: MutableList<ListingCardViewModel>?,
    var privateExclusivesCount: Int,
    var listingsLoaded: Boolean,
    var privateExclusivesLoaded: Boolean
)
