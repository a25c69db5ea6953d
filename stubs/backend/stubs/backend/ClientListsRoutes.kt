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
 *
 * Favorites (ClientFavoritesFragment and the dashboard's favorites carousel): a home is a favorite
 * of a person when its "boardListings" row holds the person's id in "favoritedBy" ("favoritedAt"
 * says when); a client's are those on the boards they see whose "dealId" is the deal's, a
 * consumer's those on their boards with no "dealId". Filtered by collection, collaborator and
 * listing status (BackendServer.picked), sorted by the time starred or the latest comment, paged;
 * the facets list the collections and collaborators.
 *
 * Tours (TourRepositoryImpl): the listing showings command sets a board listing's "showing".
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

    /** The boards a favorites call is about: the deal's for a client, else the person's own. */
    fun favoriteBoards(c: BackendServer.Call, me: String): List<JsonObject> {
        val dealId = c.str("dealId")
        return boardsOf(me).filter { if (dealId != null) it.str("dealId") == dealId else it.str("dealId") == null }
    }

    fun favorites(boards: List<JsonObject>, me: String) = boards.flatMap { b -> boardListings(b.str("id")!!) }
        .filter { me in (it.strings("favoritedBy") ?: emptyList()) }

    fun lastComment(l: JsonObject) = table("comments").values
        .filter { it.str("boardId") == l.str("boardId") && it.str("listingIdSHA") == l.str("listingIdSHA") }
        .maxOfOrNull { it.long("createdAt") ?: 0L } ?: 0L

    fun favoriteListings(c: BackendServer.Call): JsonObject {
        val me = c.me()
        val filters = c.body["filters"] as? JsonObject
        // 0 and 1 by the time starred, 2 and 3 by the latest comment, each oldest then newest first.
        val code = (c.body["sort"] as? JsonObject)?.int("favoritesSortOrder") ?: 0
        val key: (JsonObject) -> Long = if (code in 2..3) ::lastComment else { l -> l.long("favoritedAt") ?: 0L }
        val found = favorites(favoriteBoards(c, me), me).filter { picked(it, filters) }
            .let { if (code % 2 == 1) it.sortedByDescending(key) else it.sortedBy(key) }
        val rows = page(found, c.body).map { l ->
            val sha = l.str("listingIdSHA")
            obj(
                "listingId" to l["listingIdSHA"],
                "collectionId" to l["boardId"],
                "listingData" to table("listings").values.firstOrNull { it.str("listingIdSHA") == sha },
                "favoritedAt" to l["favoritedAt"],
                "totalComments" to JsonPrimitive(table("comments").values.count { it.str("boardId") == l.str("boardId") && it.str("listingIdSHA") == sha }),
                "canRequestShowing" to l["canRequestTour"],
                "showing" to l["showing"],
            )
        }
        return obj("listings" to JsonArray(rows), "totalResults" to JsonPrimitive(found.size), "totalFavoriteListings" to JsonPrimitive(found.size))
    }

    fun favoriteFacets(c: BackendServer.Call): JsonObject {
        val me = c.me()
        val boards = favoriteBoards(c, me).filter { b -> favorites(listOf(b), me).isNotEmpty() }
        val collections = boards.associate { it.str("id")!! to obj("collectionName" to it["name"]) }
        val people = boards.flatMap { (it.strings("boardCollaboratorIds") ?: emptyList()) + listOfNotNull(ownerOf(it)) }
            .distinct().filter { it != me }.mapNotNull { id ->
                table("people")[id]?.let { p -> id to obj("firstName" to p["firstName"], "lastName" to p["lastName"]) }
            }.toMap()
        return obj("facets" to obj("collaboratorIdToCount" to JsonObject(people), "collectionIdToCount" to JsonObject(collections)))
    }

    route("GET", "/nvo/dashboard/client/favorites") { c ->
        c.str("dealId") ?: throw BackendServer.Failure(400, "no dealId given")
        favoriteListings(c)
    }
    route("GET", "/nvo/dashboard/consumer/favorites") { c -> favoriteListings(c) }
    route("GET", "/nvo/dashboard/client/favorites/facets") { c -> favoriteFacets(c) }
    route("GET", "/nvo/dashboard/consumer/favorites/facets") { c -> favoriteFacets(c) }

    route("PUT", "/collections/listing_showings") { c ->
        val me = c.me()
        val id = c.str("collectionId") ?: throw BackendServer.Failure(400, "no collectionId given")
        board(id, me)
        val showings = (c.body["showings"] as? JsonArray)?.map { it as JsonObject } ?: throw BackendServer.Failure(400, "no showings given")
        val updated = showings.map { s ->
            val sha = s.str("listingId") ?: throw BackendServer.Failure(400, "a showing has no listingId")
            val l = table("boardListings")["$id|$sha"] ?: throw BackendServer.Failure(404, "listing $sha is not on board $id")
            put("boardListings", l.with("showing", s).with("updatedAt", now()))
            s
        }
        obj("showings" to JsonArray(updated), "totalUpdated" to JsonPrimitive(updated.size))
    }
}
