/*
 * Stand-in routes for the Home tab's client list screens: the collections list
 * (ClientCollectionsListFragment through ClientDashboardApi's collections_overview). Part of the
 * backend stand-in (see BackendServer).
 *
 * A client's collections are the "boards" the signed-in person sees whose "dealId" is the deal's;
 * the consumer's own collections are the boards they see with no "dealId". Each comes with its
 * collaborators and owner ("people" rows) and the pictures of its first unarchived
 * "boardListings" (the "listings" row of that listingIdSHA, its first media's thumbnailUrl).
 *
 * Recently viewed (RecentlyViewedListingsFragment and the dashboard's More block through
 * ClientDashboardService): the "recentlyViewed" rows of the asked user ("userId", "listingIdSHA",
 * "viewedAt"), the latest view of each home first, as listing cards of the "listings" rows.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.clientListsRoutes() {
    /** A person as a collection's user (CollectionUser / CollectionOwner). */
    fun collectionUser(id: String?): JsonObject? = id?.let { table("people")[it] }?.let { p ->
        obj("userId" to p["personId"], "firstName" to p["firstName"], "lastName" to p["lastName"], "avatarUrl" to p["avatarUrl"])
    }

    /** The board as a collections overview row (ClientCollectionOverview / ConsumerCollectionOverview). */
    fun overview(b: JsonObject): JsonObject {
        val pictures = boardListings(b.str("id")!!).filter { it.bool("isArchived") != true }.mapNotNull { l ->
            val listing = table("listings").values.firstOrNull { it.str("listingIdSHA") == l.str("listingIdSHA") }
            ((listing?.get("media") as? JsonArray)?.firstOrNull() as? JsonObject)?.str("thumbnailUrl")
        }
        return obj(
            "collectionId" to b["id"],
            "name" to b["name"],
            "owner" to collectionUser(ownerOf(b)),
            "collaborators" to JsonArray((b.strings("boardCollaboratorIds") ?: emptyList()).mapNotNull { collectionUser(it) }),
            "mosaicListings" to JsonArray(pictures.map { obj("thumbnailUrl" to JsonPrimitive(it)) }),
        )
    }

    /** One page of [boards] (the request's pagination) with the total count. */
    fun overviewPage(boards: List<JsonObject>, req: JsonObject) = obj(
        "collections" to JsonArray(page(boards, req).map { overview(it) }),
        "totalResults" to JsonPrimitive(boards.size),
    )

    route("GET", "/nvo/dashboard/client/collections_overview") { c ->
        val me = c.me()
        val dealId = c.str("dealId") ?: throw BackendServer.Failure(400, "no dealId given")
        overviewPage(boardsOf(me).filter { it.str("dealId") == dealId }, c.body)
    }
    route("GET", "/nvo/dashboard/consumer/collections_overview") { c ->
        val me = c.me()
        overviewPage(boardsOf(me).filter { it.str("dealId") == null }, c.body)
    }

    route("GET", "/client_dashboard/recently_viewed_listing_cards") { c ->
        val user = c.str("userId") ?: c.me()
        val viewed = table("recentlyViewed").values.filter { it.str("userId") == user }
            .sortedByDescending { it.long("viewedAt") ?: 0L }
            .distinctBy { it.str("listingIdSHA") }
        val cards = page(viewed, c.body).map { v ->
            val listing = table("listings").values.firstOrNull { it.str("listingIdSHA") == v.str("listingIdSHA") }
            obj("listingIdSHA" to v["listingIdSHA"], "location" to listing?.get("location"), "media" to listing?.get("media"))
        }
        obj("listingCards" to JsonArray(cards), "totalNumResults" to JsonPrimitive(viewed.size))
    }
}
