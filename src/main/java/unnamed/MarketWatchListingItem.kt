package unnamed

import apiv3.gen.hotsheets.hotsheetsapi.HotSheetListing

/** One listing row of a market watch: the hot sheet listing, and whether the row is checked. */
class MarketWatchListingItem(val hotSheetListing: HotSheetListing) {
    var isChecked: Boolean = false
}
