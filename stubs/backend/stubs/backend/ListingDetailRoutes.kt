/*
 * Stand-in routes for the listing detail screen: loading listings by id with the user's relations
 * (ListingRelationsService.loadListingsRelations). Part of the backend stand-in (see
 * BackendServer). Open, as a guest may open a listing.
 *
 * The request's loadListingsRequest names the listings by listingIdSHAs, or by compassPropertyIds;
 * the answer holds the caller's "listings" rows that match, in the order asked for (an id with no
 * row is left out). For a signed-in caller each carries userListingRelation.boardsRelation.addedToBoard:
 * whether the listing is on one of the caller's boards.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.listingDetailRoutes() {
    route("POST", "/listings/load/relations", open = true) { c ->
        val request = c.body["loadListingsRequest"] as? JsonObject ?: JsonObject(emptyMap())
        val listings = table("listings").values
        val found = request.strings("listingIdSHAs").orEmpty().mapNotNull { sha -> listings.firstOrNull { it.str("listingIdSHA") == sha } } +
            request.strings("compassPropertyIds").orEmpty().mapNotNull { id -> listings.firstOrNull { it.str("compassPropertyId") == id } }
        // For a signed-in caller each listing carries whether it is on one of the caller's boards.
        val saved = c.personId?.let { me -> boardsOf(me).flatMap { b -> boardListings(b.str("id")!!) }.mapNotNull { it.str("listingIdSHA") }.toSet() }
        obj("listingRelations" to JsonArray(found.map { l ->
            obj("listing" to l, "userListingRelation" to saved?.let {
                obj("boardsRelation" to obj("addedToBoard" to JsonPrimitive(l.str("listingIdSHA") in it)))
            })
        }))
    }
}
