package unnamed

import com.cydevex.compass.R

import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ClientFavoriteListingsSortOrder
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.favorites.ConsumerFavoriteListingsSortOrder
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ClientNotInterestedListingsSortOrder
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.notinterested.ConsumerNotInterestedListingsSortOrder

/**
 * Turns a favourites / not-interested sort option code into the dashboard request's sort order.
 * Codes 1 to 5 are the sort orders' own codes (1 newest first, 2 and 3 by last comment, 4 and 5 by
 * unread comments). Code 0 is oldest favourite first and code 6 oldest not-interested mark first,
 * both code 0 of their list's sort order. Any other code (or none) sends no sort order, so the
 * server's default applies.
 */
object FavoriteSortMapper {

    private const val NOT_INTERESTED_TIME_ASC = 6

    fun toClientFavoriteSortOrder(option: Int?): ClientFavoriteListingsSortOrder? =
        ClientFavoriteListingsSortOrder.entries.firstOrNull { it.value == option }

    fun toConsumerFavoriteSortOrder(option: Int?): ConsumerFavoriteListingsSortOrder? =
        ConsumerFavoriteListingsSortOrder.entries.firstOrNull { it.value == option }

    fun toClientNotInterestedSortOrder(option: Int?): ClientNotInterestedListingsSortOrder? =
        ClientNotInterestedListingsSortOrder.entries.firstOrNull { it.code == notInterestedCode(option) }

    fun toConsumerNotInterestedSortOrder(option: Int?): ConsumerNotInterestedListingsSortOrder? =
        ConsumerNotInterestedListingsSortOrder.entries.firstOrNull { it.code == notInterestedCode(option) }

    private fun notInterestedCode(option: Int?): Int? =
        if (option == NOT_INTERESTED_TIME_ASC) 0 else option

    /** The name a sort sheet shows for a sort option code. */
    fun stringRes(option: Int): Int = when (option) {
        0 -> R.string.sort_oldest_first
        1 -> R.string.sort_newest_first
        2 -> R.string.sort_last_comment_oldest
        3 -> R.string.sort_last_comment_newest
        4 -> R.string.sort_fewest_unread_comments
        5 -> R.string.sort_most_unread_comments
        else -> R.string.sort_oldest_first
    }
}
