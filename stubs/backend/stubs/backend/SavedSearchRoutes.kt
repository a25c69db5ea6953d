/*
 * Stand-in routes for one saved search (SavedSearchesService): read, edit and delete it. Creating
 * and listing them (SavedSearchesApiService) is in BackendServer. Part of the backend stand-in
 * (see BackendServer).
 *
 * A saved search is a row of "savedSearches": "id", "userId" (whose it is), "createdBy", "name",
 * "search" (its SearchQuery), "boardId", "createdAt". Only the person it is for, or who made it,
 * reaches it. It is answered as a SavedSearch: the id as "_id", the query as "searchQuery".
 */
package stubs.backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject

internal fun BackendServer.savedSearchOneRoutes() {
    fun reachable(id: String, personId: String): JsonObject {
        val s = row("savedSearches", id)
        if (s.str("userId") != personId && s.str("createdBy") != personId) throw BackendServer.Failure(404, "no such savedSearch: $id")
        return s
    }

    fun view(s: JsonObject) = obj(
        "_id" to s["id"], "name" to s["name"], "searchQuery" to s["search"], "summary" to s["summary"],
        "createdAt" to s["createdAt"], "updatedAt" to s["updatedAt"], "boardId" to s["boardId"],
    )

    route("GET", "/saved_searches/{id}") { c -> obj("savedSearch" to view(reachable(c.params[0], c.me()))) }

    // a new name or query; removeFromBoard takes it out of its collection
    route("PUT", "/saved_searches/{id}") { c ->
        var s = reachable(c.params[0], c.me())
        c.body["name"]?.takeIf { it != JsonNull }?.let { s = s.with("name", it) }
        (c.body["searchQuery"] as? JsonObject)?.let { s = s.with("search", it) }
        c.body["boardId"]?.takeIf { it != JsonNull }?.let { s = s.with("boardId", it) }
        if (c.body.bool("removeFromBoard") == true) s = s.without("boardId")
        put("savedSearches", s.with("updatedAt", now()))
        obj()
    }

    route("DELETE", "/saved_searches/{id}") { c ->
        reachable(c.params[0], c.me())
        table("savedSearches").remove(c.params[0])
        obj()
    }
}
