package unnamed

import apiv3.gen.collections.queries.collectionlistingsq.api.CollectionListingsSortOrder
import apiv3.gen.search.search.SORT_ORDER

/** The text a sort menu shows for [order]. */
fun labelOf(order: SORT_ORDER): String = when (order) {
    SORT_ORDER.BOARD_MOST_RECENT -> "Most recent"
    SORT_ORDER.PRICE_UP -> "Price (low to high)"
    SORT_ORDER.PRICE_DOWN -> "Price (high to low)"
    else -> order.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
}

/** The text a sort menu shows for a collection's comment order [order]. */
fun labelOf(order: CollectionListingsSortOrder): String = when (order) {
    CollectionListingsSortOrder.LAST_COMMENT_TIME_DOWN -> "Latest comment"
    CollectionListingsSortOrder.TOTAL_COMMENTS_DOWN -> "Most comments"
    CollectionListingsSortOrder.TOTAL_UNREAD_COMMENTS_DOWN -> "Most unread comments"
    else -> order.name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }
}
