/*
 * Stand-in backend, continued: the feeds service (FeedsService) that the Feed tab's notification
 * feed reads and marks seen. Its rows are "feedItems" in the caller's data: FeedItem objects (id,
 * content, eventType, occurredAt, seen, ...) that also name the feed they belong to
 * ("feedResourceId", the person whose feed it is, and "feedType", the FeedType code; 0, the
 * notification feed, when absent).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive

internal fun BackendServer.feedTabRoutes() {
    // A person's feed, newest first, filtered by event type; "last" is the id of the last item of
    // the page before (the page starts after it), "limit" the page size.
    route("POST", "/feeds/feed") { c ->
        val me = c.me()
        val owner = c.str("feedResourceId") ?: me
        if (owner != me) throw BackendServer.Failure(403, "not your feed")
        val type = c.body.int("feedType") ?: 0
        val eventTypes = (c.body["filters"] as? JsonObject)?.let { f ->
            (f["eventTypes"] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        }
        val all = table("feedItems").values
            .filter { it.str("feedResourceId") == owner && (it.int("feedType") ?: 0) == type }
            .filter { item -> eventTypes.isNullOrEmpty() || item["eventType"]?.jsonPrimitive?.contentOrNull in eventTypes }
            .sortedByDescending { it.long("occurredAt") ?: 0L }
        val from = c.str("last")?.let { last -> all.indexOfFirst { it.str("id") == last } + 1 } ?: 0
        val limit = c.body.int("limit")
        val rows = all.drop(from).let { if (limit != null && limit > 0) it.take(limit) else it }
        val items = rows.map { it.without("feedResourceId", "feedType") }
        obj(
            "feed" to obj("feedResourceId" to JsonPrimitive(owner), "feedType" to JsonPrimitive(type), "items" to JsonArray(items)),
            "last" to rows.lastOrNull()?.get("id"),
            "totalCount" to JsonPrimitive(all.size),
            "badgeCount" to JsonPrimitive(all.count { it.bool("seen") != true }),
        )
    }
    // Marks the caller's items seen (or unseen); ids that aren't the caller's items come back in
    // notUpdatedIds.
    route("PUT", "/feeds/items/seen") { c ->
        val me = c.me()
        val seen = c.body.bool("seen") ?: true
        val notUpdated = mutableListOf<String>()
        for (id in c.body.strings("feedItemIds") ?: emptyList()) {
            val item = table("feedItems")[id]
            if (item == null || item.str("feedResourceId") != me) {
                notUpdated += id
            } else {
                put("feedItems", item.with("seen", JsonPrimitive(seen)))
            }
        }
        obj("notUpdatedIds" to JsonArray(notUpdated.map(::JsonPrimitive)))
    }
}
