/*
 * Stand-in routes for the Me tab's lists: the agent's market watches (hot sheets, MarketWatchService
 * GET /hotsheets), and which of a person's collections a collections query's permission lets
 * through (GET /collections in BackendServer). Part of the backend stand-in (see BackendServer).
 *
 * A hot sheet is a row of "hotSheets" (HotSheet) whose "userId" is its owner's person id; it is
 * answered without that key. A collection is a row of "boards"; it is shared when it has
 * "boardCollaboratorIds".
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.meListsRoutes() {
    route("GET", "/hotsheets") { c ->
        val owner = c.str("userId") ?: c.me()
        val found = table("hotSheets").values.filter { it.str("userId") == owner }
        obj(
            "hotSheets" to JsonArray(page(found, c.body).map { it.without("userId") }),
            "totalHotSheets" to JsonPrimitive(found.size),
        )
    }
}

/**
 * Whether [board] passes a collections query's permission code (GetCollectionsForUserCollectionPermission:
 * 0 owned, 1 shared to [personId] by someone else, 2 or none every accessible one, 3 owned and shared
 * with nobody, 4 and 5 owned and shared with clients or agents; the stand-in doesn't tell the two apart).
 */
internal fun collectionPermitted(board: JsonObject, personId: String, permission: Int?): Boolean {
    val owned = (board["owner"] as? JsonObject)?.str("entityId") == personId
    val shared = !board.strings("boardCollaboratorIds").isNullOrEmpty()
    return when (permission) {
        0 -> owned
        1 -> !owned
        3 -> owned && !shared
        4, 5 -> owned && shared
        else -> true
    }
}
