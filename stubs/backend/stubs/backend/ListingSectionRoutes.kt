/*
 * Stand-in routes for the sections of the listing detail: the homes similar to a listing, for sale
 * and sold (SimilarHomesOrchestratorService POST /similar_homes and /similar_homes/sold), and a
 * request for information about a listing to its agent (CommitmentService POST
 * /commitment/request_listing). Part of the backend stand-in (see BackendServer). Open, as a guest
 * may look at a listing and ask about it.
 *
 * The similar homes of a listing (the request's anchorListing SHA, else its compassPropertyId) are
 * the other rows of "listings" in the same city and state and of the same listing type: for
 * /similar_homes those not sold, for /sold those sold (status SOLD, 10), nearest in price first;
 * the request's start and numResults page them. A request for information is kept as a row of
 * "listingRequests" (the request's fields, the asker's userId when signed in, its createdAt).
 */
package stubs.backend

import kotlin.math.abs
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

internal fun BackendServer.listingSectionRoutes() {
    fun JsonObject.at(vararg path: String): JsonPrimitive? {
        var node: JsonObject = this
        for (key in path.dropLast(1)) node = node[key] as? JsonObject ?: return null
        return node[path.last()] as? JsonPrimitive
    }

    fun JsonObject.price() = at("price", "listed")?.doubleOrNull

    fun similar(c: BackendServer.Call, sold: Boolean): JsonObject {
        val listings = table("listings").values
        val anchor = c.str("anchorListing")?.let { sha -> listings.firstOrNull { it.str("listingIdSHA") == sha } }
            ?: c.str("compassPropertyId")?.let { id -> listings.firstOrNull { it.str("compassPropertyId") == id } }
            ?: throw BackendServer.Failure(404, "no such listing: ${c.str("anchorListing") ?: c.str("compassPropertyId")}")
        fun place(l: JsonObject) = listOf(l.at("location", "city")?.content, l.at("location", "state")?.content)
        val anchorPrice = anchor.price() ?: 0.0
        val homes = listings.filter { l ->
            l !== anchor && place(l) == place(anchor) && l.str("listingType") == anchor.str("listingType") &&
                (l.int("status") == 10) == sold
        }.sortedBy { abs((it.price() ?: 0.0) - anchorPrice) }
        val from = (c.body.int("start") ?: 0).coerceIn(0, homes.size)
        val size = c.body.int("numResults")?.takeIf { it > 0 } ?: homes.size
        return obj(
            "similarHomes" to JsonArray(homes.subList(from, (from + size).coerceAtMost(homes.size))),
            "similarHomesID" to JsonPrimitive("${anchor.str("listingIdSHA")}:${if (sold) "sold" else "active"}"),
            "totalNumResults" to JsonPrimitive(homes.size),
        )
    }

    route("POST", "/similar_homes", open = true) { c -> similar(c, sold = false) }
    route("POST", "/similar_homes/sold", open = true) { c -> similar(c, sold = true) }

    route("POST", "/commitment/request_listing", open = true) { c ->
        val sha = c.str("listingIdSHA") ?: throw BackendServer.Failure(400, "no listing given")
        if (table("listings").values.none { it.str("listingIdSHA") == sha }) throw BackendServer.Failure(404, "no such listing: $sha")
        var request = c.body.with("id", JsonPrimitive(newId())).with("createdAt", now())
        c.personId?.let { request = request.with("userId", JsonPrimitive(it)) }
        put("listingRequests", request)
        obj()
    }
}

