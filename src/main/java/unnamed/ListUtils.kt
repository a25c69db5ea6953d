package unnamed

import apiv3.gen.boards.api.BoardListing

object ListUtils {
    /**
     * The rows after the board answered a change to [updated] listings: those listings moved to
     * another stage, so their rows leave the list. A null answer keeps every row.
     */
    fun merge(items: List<ListingItem>, updated: List<BoardListing>?): List<ListingItem> {
        val moved = updated.orEmpty().mapNotNull { it.listingIdSHA }.toSet()
        return items.filterNot { it.listingCardViewModel.listing.listingIDSHA in moved }
    }
}
