package unnamed

import android.content.Context
import apiv3.gen.search.search.SORT_ORDER
import com.cydevex.compass.R

/** The sorts a collection's listings offer; the first is their default. */
fun SORT_ORDER.Companion.boardSortOrders(): List<SORT_ORDER> = listOf(
    SORT_ORDER.BOARD_MOST_RECENT,
    SORT_ORDER.PRICE_UP,
    SORT_ORDER.PRICE_DOWN
)

/** The text a sort dialog shows for this sort: the board sorts' own, else the sort's name. */
fun SORT_ORDER.label(context: Context): String = when (this) {
    SORT_ORDER.BOARD_MOST_RECENT -> context.getString(R.string.sort_recently_added)
    SORT_ORDER.PRICE_UP -> context.getString(R.string.sort_price_low_to_high)
    SORT_ORDER.PRICE_DOWN -> context.getString(R.string.sort_price_high_to_low)
    else -> name
}
