package unnamed

import apiv3.gen.search.search.SearchQuery

/**
 * What a new board is made from: its owner and name, whether it is private (only a private board
 * starts with [entities]), the saved search [filters] added to it and the deals it is attached to.
 */
data class AddToBoardInput(
    val userId: String?,
    val name: String?,
    val isPrivate: Boolean?,
    val entities: List<String>?,
    val filters: SearchQuery?,
    val dealIds: List<String>?
)
