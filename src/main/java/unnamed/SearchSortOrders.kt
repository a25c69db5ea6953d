package unnamed

import apiv3.gen.search.search.SORT_ORDER

/** The sorts the search offers agents; the first is their default. */
fun SORT_ORDER.Companion.agentSortOrders(): List<SORT_ORDER> = listOf(
    SORT_ORDER.MOST_RECENT,
    SORT_ORDER.PRICE_UP,
    SORT_ORDER.PRICE_DOWN,
    SORT_ORDER.LIST_DATE_DOWN,
    SORT_ORDER.ADDRESS
)

/** The sorts the search offers consumers; the first is their default. */
fun SORT_ORDER.Companion.consumerSortOrders(): List<SORT_ORDER> = listOf(
    SORT_ORDER.BEST_MATCH,
    SORT_ORDER.MOST_RECENT,
    SORT_ORDER.PRICE_UP,
    SORT_ORDER.PRICE_DOWN
)
