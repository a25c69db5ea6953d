/*
 * Stand-in routes for the Home tab's comments list (ClientDashboardApi's comments/facets, for a
 * client of a deal and for a consumer): the collections and the collaborators the list's chips
 * filter by. Part of the backend stand-in (see BackendServer).
 *
 * The commented listings are those of the boards the person sees (the deal's, by "dealId", for a
 * client; the person's own outside any deal for a consumer) whose "boardListings" have "comments"
 * (HomeRoutes serves the list itself). The facets name each such board and each other person on it.
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject

internal fun BackendServer.clientCommentsRoutes() {
    /** The boards with at least one commented listing, for the deal in [c] or else the person's own. */
    fun commentedBoards(c: BackendServer.Call, me: String): List<JsonObject> {
        val dealId = c.str("dealId")
        return boardsOf(me).filter { if (dealId != null) it.str("dealId") == dealId else it.str("dealId") == null }
            .filter { b ->
                val id = b.str("id")
                val listed = boardListings(id!!).mapNotNull { it.str("listingIdSHA") }.toSet()
                table("comments").values.any { it.str("boardId") == id && it.str("listingIdSHA") in listed }
            }
    }

    fun facets(c: BackendServer.Call): JsonObject {
        val me = c.me()
        val boards = commentedBoards(c, me)
        val collections = boards.associate { it.str("id")!! to obj("collectionName" to it["name"]) }
        val people = boards.flatMap { (it.strings("boardCollaboratorIds") ?: emptyList()) + listOfNotNull(ownerOf(it)) }
            .distinct().filter { it != me }.mapNotNull { id ->
                table("people")[id]?.let { p -> id to obj("firstName" to p["firstName"], "lastName" to p["lastName"]) }
            }.toMap()
        return obj("facets" to obj("collaboratorIdToCount" to JsonObject(people), "collectionIdToCount" to JsonObject(collections)))
    }

    route("GET", "/nvo/dashboard/client/comments/facets") { c -> facets(c) }
    route("GET", "/nvo/dashboard/consumer/comments/facets") { c -> facets(c) }
}
