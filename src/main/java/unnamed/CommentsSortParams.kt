package unnamed

import apiv3.gen.search.search.SORT_ORDER

/**
 * The sort a comments list asks for: sortField is the sort option code that CommentSortMapper turns
 * into the request's sort order, sortOrder the search sort order sent with it (none by default).
 */
data class CommentsSortParams(
    val sortField: Int,
    val sortOrder: SORT_ORDER? = null
)
