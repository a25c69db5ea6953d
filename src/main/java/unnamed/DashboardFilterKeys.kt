package unnamed

/**
 * The analytics names of the Home tab's list filters and sorts: a listing status filter code
 * (0 active, 1 coming soon, 2 pending, 3 off market, 4 expired, 5 sold) and a favourites /
 * not-interested sort code (FavoriteSortMapper's codes). An unknown code gives "unknown".
 */
fun toListingStatus(code: Int): String = when (code) {
    0 -> "active"
    1 -> "coming_soon"
    2 -> "pending"
    3 -> "off_market"
    4 -> "expired"
    5 -> "sold"
    else -> "unknown"
}

fun toSortAnalyticsValue(code: Int?): String = when (code) {
    0 -> "favorite_time_asc"
    1 -> "newest"
    2 -> "last_comment_time_asc"
    3 -> "last_comment_time_desc"
    4 -> "total_unread_comments_asc"
    5 -> "total_unread_comments_desc"
    6 -> "not_interested_time_asc"
    else -> "unknown"
}
