package unnamed

import com.cydevex.compass.R

import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ClientCommentListingsSortOrder
import apiv3.gen.nvo.features.queries.clientdashboardqmodels.comments.ConsumerCommentListingsSortOrder

/**
 * Turns a comments sort option code into the dashboard request's sort order. The option codes are
 * the sort orders' own codes (0 last comment oldest first, 1 newest first, 2 fewest unread
 * comments, 3 most unread); any other code sends no sort order, so the server's default applies.
 */
object CommentSortMapper {

    fun toClientSortOrder(option: Int?): ClientCommentListingsSortOrder? =
        ClientCommentListingsSortOrder.entries.firstOrNull { it.code == option }

    fun toConsumerSortOrder(option: Int?): ConsumerCommentListingsSortOrder? =
        ConsumerCommentListingsSortOrder.entries.firstOrNull { it.value == option }

    /** The name a sort sheet shows for a sort option code. */
    fun stringRes(option: Int): Int = when (option) {
        0 -> R.string.sort_last_comment_oldest
        1 -> R.string.sort_last_comment_newest
        2 -> R.string.sort_fewest_unread_comments
        3 -> R.string.sort_most_unread_comments
        else -> R.string.sort_recommended
    }
}
