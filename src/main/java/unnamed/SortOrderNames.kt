package unnamed

import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.R

/** The name a sort sheet shows for this search sort order; an order without one shows "Recommended". */
val SORT_ORDER.nameRes: Int
    get() = when (this) {
        SORT_ORDER.LISTING_ID_SHAS -> R.string.sort_listing_order
        SORT_ORDER.LAST_PRICE_STATUS_CHANGE -> R.string.sort_last_change
        SORT_ORDER.LIST_DATE_DOWN -> R.string.sort_newest_listed
        SORT_ORDER.PROXIMITY -> R.string.sort_closest
        SORT_ORDER.PRICE_UP -> R.string.sort_price_up
        SORT_ORDER.PRICE_DOWN -> R.string.sort_price_down
        SORT_ORDER.ADDRESS -> R.string.sort_address
        SORT_ORDER.OPEN_HOUSE_UP -> R.string.sort_open_house
        SORT_ORDER.MOST_RECENT, SORT_ORDER.BOARD_MOST_RECENT -> R.string.sort_most_recent
        else -> R.string.sort_recommended
    }
