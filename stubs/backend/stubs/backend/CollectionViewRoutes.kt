/*
 * Stand-in routes for the agent's collection view (CollectionsViewFragment) and the deal screen's
 * collections section. A deal's collections are the boards attached to it ("dealAttachments" rows
 * of resourceType COLLECTION, as POST /deals/attachments writes them): a deal read with the
 * COLLECTIONS enrichment (code 5) carries them as "collections" {"data": [{"id", "collection"}]}.
 * The unshared tab's listings (GET /collections/listings/search_results) are the "listings" rows
 * that are not on the board yet, filtered by the collection's saved search ("savedSearches" row of
 * the board, its "search" minPrice / maxPrice, when given), sorted by price (SORT_ORDER 2 up,
 * 3 down) and paged by skip / limit. Part of the backend stand-in (see BackendServer).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

/** The deal as read, with its collections when the request asks for the COLLECTIONS enrichment. */
internal fun BackendServer.dealWithCollections(deal: JsonObject, body: JsonObject): JsonObject {
    val asked = when (val e = body["enrichOptions"]) {
        is JsonArray -> e.map { (it as? JsonPrimitive)?.content }
        is JsonPrimitive -> e.content.split(",")
        else -> emptyList()
    }
    if (asked.none { it == "5" || it == "COLLECTIONS" }) return deal
    val id = deal.str("id")
    val boards = table("dealAttachments").values
        .filter { it.str("dealId") == id && it.str("resourceType") in setOf("COLLECTION", "collection", "collections") }
        .mapNotNull { a -> table("boards")[a.str("resourceId")]?.takeIf { it.str("isDeleted") != "true" } }
    return deal.with("collections", obj("data" to JsonArray(boards.map { b -> obj("id" to b["id"], "collection" to boardView(b)) })))
}

internal fun BackendServer.collectionViewRoutes() {
    fun price(l: JsonObject): Double? = ((l["price"] as? JsonObject)?.get("listed") as? JsonPrimitive)?.doubleOrNull

    route("GET", "/collections/listings/search_results") { c ->
        val id = c.str("collectionId") ?: throw BackendServer.Failure(400, "no collectionId given")
        board(id, c.me())
        val onBoard = boardListings(id).mapNotNull { it.str("listingIdSHA") }.toSet()
        val search = c.str("savedSearchId")?.let { table("savedSearches")[it] }?.get("search") as? JsonObject
        val min = (search?.get("minPrice") as? JsonPrimitive)?.doubleOrNull
        val max = (search?.get("maxPrice") as? JsonPrimitive)?.doubleOrNull
        val found = table("listings").values
            .filter { it.str("listingIdSHA") !in onBoard }
            .filter { l -> price(l).let { p -> (min == null || (p != null && p >= min)) && (max == null || (p != null && p <= max)) } }
            .let { rows ->
                when (c.body.int("sortOrder") ?: c.str("sortOrder")?.let { mapOf("PRICE_UP" to 2, "PRICE_DOWN" to 3)[it] }) {
                    2 -> rows.sortedBy { price(it) ?: Double.MAX_VALUE }
                    3 -> rows.sortedByDescending { price(it) ?: -1.0 }
                    else -> rows
                }
            }
        obj(
            "listings" to JsonArray(page(found, c.body)),
            "savedSearchID" to c.body["savedSearchId"],
            "totalNumResults" to JsonPrimitive(found.size),
        )
    }
}
