/*
 * Stand-in routes for the collections screens: creating a collection (CollectionsCService, from
 * the Home tab's collections list), and the Home tab's "Not interested" list and the counts of its
 * "More" block (ClientDashboardApi's not_interested and not_interested/facets, for a client of a
 * deal and for a consumer). Part of the backend stand-in (see BackendServer).
 *
 * A created collection is a "boards" row owned by the person, for the deal when "dealId" is given.
 *
 * A listing is not interested for a person when its "boardListings" row holds the person's id in
 * "notInterestedBy" ("notInterestedAt" says when). A client's are those on the boards they see whose
 * "dealId" is the deal's; a consumer's those on the boards they see with no "dealId"; filtered as
 * BackendServer.picked says. The listing itself is the "listings" row of that listingIdSHA.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.collectionsRoutes() {
    /** The boards whose not-interested listings [c] asks for: the deal's for a client, else the person's own. */
    fun boards(c: BackendServer.Call, me: String): List<JsonObject> {
        val dealId = c.str("dealId")
        return boardsOf(me).filter { if (dealId != null) it.str("dealId") == dealId else it.str("dealId") == null }
    }

    /** The board listings [me] is not interested in, on [boards]. */
    fun notInterested(boards: List<JsonObject>, me: String) = boards.flatMap { b -> boardListings(b.str("id")!!) }
        .filter { me in (it.strings("notInterestedBy") ?: emptyList()) }

    /** The latest comment's time on a board listing, 0 without comments. */
    fun lastComment(l: JsonObject) = table("comments").values
        .filter { it.str("boardId") == l.str("boardId") && it.str("listingIdSHA") == l.str("listingIdSHA") }
        .maxOfOrNull { it.long("createdAt") ?: 0L } ?: 0L

    /**
     * In the request's order (the sort order's wire code): 0 and 1 by the time marked, 2 and 3 by
     * the latest comment, each oldest first then newest first; none is oldest marked first.
     */
    fun sorted(rows: List<JsonObject>, c: BackendServer.Call): List<JsonObject> {
        val code = (c.body["sort"] as? JsonObject)?.int("notInterestedSortOrder") ?: 0
        val key: (JsonObject) -> Long = if (code in 2..3) ::lastComment else { l -> l.long("notInterestedAt") ?: 0L }
        return if (code % 2 == 1) rows.sortedByDescending(key) else rows.sortedBy(key)
    }

    fun listings(c: BackendServer.Call): JsonObject {
        val me = c.me()
        val filters = c.body["filters"] as? JsonObject
        val found = sorted(notInterested(boards(c, me), me).filter { picked(it, filters) }, c)
        val rows = page(found, c.body).map { l ->
            val sha = l.str("listingIdSHA")
            val comments = table("comments").values.count { it.str("boardId") == l.str("boardId") && it.str("listingIdSHA") == sha }
            obj(
                "listingId" to l["listingIdSHA"],
                "collectionId" to l["boardId"],
                "listingData" to table("listings").values.firstOrNull { it.str("listingIdSHA") == sha },
                "notInterestedAt" to l["notInterestedAt"],
                "totalComments" to JsonPrimitive(comments),
                "canRequestShowing" to l["canRequestTour"],
            )
        }
        return obj(
            "listings" to JsonArray(rows),
            "totalResults" to JsonPrimitive(found.size),
            "totalNotInterestedListings" to JsonPrimitive(found.size),
        )
    }

    /** Per collection and per collaborator of those boards, as the chips' sheets list them. */
    fun facets(c: BackendServer.Call): JsonObject {
        val me = c.me()
        val boards = boards(c, me).filter { b -> notInterested(listOf(b), me).isNotEmpty() }
        val collections = boards.associate { it.str("id")!! to obj("collectionName" to it["name"]) }
        val people = boards.flatMap { (it.strings("boardCollaboratorIds") ?: emptyList()) + listOfNotNull(ownerOf(it)) }
            .distinct().filter { it != me }.mapNotNull { id ->
                table("people")[id]?.let { p -> id to obj("firstName" to p["firstName"], "lastName" to p["lastName"]) }
            }.toMap()
        return obj("facets" to obj("collaboratorIdToCount" to JsonObject(people), "collectionIdToCount" to JsonObject(collections)))
    }

    route("POST", "/collections") { c ->
        val me = c.me()
        val name = c.str("collectionName")?.takeIf { it.isNotBlank() } ?: throw BackendServer.Failure(400, "no collection name given")
        val id = newId()
        put("boards", obj(
            "id" to JsonPrimitive(id), "name" to JsonPrimitive(name), "description" to c.body["collectionDescription"],
            "isPublic" to c.body["isPublicCollection"], "dealId" to c.str("dealId")?.takeIf { it.isNotEmpty() }?.let(::JsonPrimitive),
            "owner" to entity(me), "boardCollaboratorIds" to JsonArray(emptyList()),
            "createdAt" to now(), "updatedAt" to now(),
        ))
        obj("collectionId" to JsonPrimitive(id))
    }
    route("GET", "/nvo/dashboard/client/not_interested") { c -> listings(c) }
    route("GET", "/nvo/dashboard/consumer/not_interested") { c -> listings(c) }
    route("GET", "/nvo/dashboard/client/not_interested/facets") { c -> facets(c) }
    route("GET", "/nvo/dashboard/consumer/not_interested/facets") { c -> facets(c) }
}
