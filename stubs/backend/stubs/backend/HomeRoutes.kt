/*
 * Stand-in routes for the Home tab (the client dashboard): the deals a signed-in client takes part
 * in (TmClientsService), which the dashboard's deal switcher lists and whose selected deal decides
 * the dashboard's sections. Part of the backend stand-in (see BackendServer).
 *
 * A client deal is a row of "deals" whose "clientIds" holds the client's person id; the client's
 * answer to the invitation is "clientStates": {personId: code} (0 invited, 1 accepted; absent is
 * invited). The deal's agent is "ownerId" and its team "agentIds", both rows of "people".
 *
 * The dashboard's collection matches (ClientDashboardApi) are the deal's collections: the "boards"
 * the client sees whose "dealId" is the deal's, each with its unarchived "boardListings" (the
 * listing itself is the "listings" row of that listingIdSHA); a listing is a new match until the
 * client is in its "viewedBy".
 *
 * The dashboard's commented listings (comments section, comment thread) are the listings of those
 * boards (the deal's for a client, the person's own boards outside any deal for a consumer) that
 * have "comments" (filtered as BackendServer.picked says), newest comment first; a comment is new
 * to the person until a "badgeReads" row of theirs for the listing is later than it.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

internal fun BackendServer.homeTabRoutes() {
    /** The deal types (a deal row's "type" names one) by their DealType code, as DealRestrictedAsClient carries them. */
    val dealTypes = listOf("SELL", "BUY", "LEASE_LISTING", "LEASE_RENTAL", "OTHER", "REFERRED_OUT")

    /** The deals [me] is a client of, not deleted, in insertion order. */
    fun clientDeals(me: String) = table("deals").values.filter { d ->
        me in (d.strings("clientIds") ?: emptyList()) && d.bool("isDeleted") != true
    }

    /** A person as the deal's agent card (tmclients AgentCard). */
    fun agentCard(id: String?): JsonObject? = id?.let { table("people")[it] }?.let { p ->
        obj(
            "personId" to p["personId"],
            "firstName" to p["firstName"],
            "lastName" to p["lastName"],
            "email" to p["email"],
            "phone" to p["phone"],
            "avatarUrl" to p["avatarUrl"],
        )
    }

    /** The deal as [me] sees it (DealRestrictedAsClient): its state is [me]'s answer. */
    fun asClient(d: JsonObject, me: String) = obj(
        "id" to d["id"],
        "name" to d["name"],
        "type" to d["type"],
        "state" to JsonPrimitive(((d["clientStates"] as? JsonObject)?.get(me) as? JsonPrimitive)?.intOrNull ?: 0),
        "owner" to agentCard(d.str("ownerId")),
        "agents" to JsonArray((d.strings("agentIds") ?: emptyList()).mapNotNull { agentCard(it) }),
    )

    route("GET", "/tm_clients/deals/restricted") { c ->
        val me = c.me()
        obj("deals" to JsonArray(clientDeals(me).map { asClient(it, me).with("type", JsonPrimitive(dealTypes.indexOf(it.str("type")))) }))
    }
    route("GET", "/tm_clients/deals") { c ->
        val me = c.me()
        val ids = (c.body["query"] as? JsonObject)?.strings("dealIds")
        val found = clientDeals(me).filter { ids == null || it.str("id") in ids }
        obj("deals" to JsonArray(found.map { asClient(it, me) }))
    }
    route("GET", "/nvo/dashboard/client/matches_collections") { c ->
        val me = c.me()
        val dealId = c.str("dealId") ?: throw BackendServer.Failure(400, "no dealId given")
        if (clientDeals(me).none { it.str("id") == dealId }) throw BackendServer.Failure(403, "not a client of this deal")
        val perCollection = c.body.int("numListingsPerCollection")
        val collections = boardsOf(me).filter { it.str("dealId") == dealId }.map { b ->
            val listings = boardListings(b.str("id")!!).filter { it.bool("isArchived") != true }
            fun isNew(l: JsonObject) = me !in (l.strings("viewedBy") ?: emptyList())
            obj(
                "collectionId" to b["id"],
                "collectionName" to b["name"],
                "listings" to JsonArray((if (perCollection != null) listings.take(perCollection) else listings).map { l ->
                    obj(
                        "listingId" to l["listingIdSHA"],
                        "listingData" to table("listings").values.firstOrNull { it.str("listingIdSHA") == l.str("listingIdSHA") },
                        "isNewMatch" to JsonPrimitive(isNew(l)),
                    )
                }),
                "totalResults" to JsonPrimitive(listings.size),
                "totalNewMatches" to JsonPrimitive(listings.count(::isNew)),
            )
        }
        obj("collections" to JsonArray(collections))
    }
    route("PUT", "/tm_clients/deals/state") { c ->
        val me = c.str("userId") ?: c.me()
        val deal = row("deals", c.str("dealId"))
        if (me !in (deal.strings("clientIds") ?: emptyList())) throw BackendServer.Failure(403, "not a client of this deal")
        // The answer comes as TransactionStateAsClient (INVITE_CLIENT 0, ACCEPT_INVITE_SELF 1).
        val state = c.body.int("state") ?: listOf("INVITE_CLIENT", "ACCEPT_INVITE_SELF").indexOf(c.str("state")).takeIf { it >= 0 } ?: throw BackendServer.Failure(400, "no state given")
        val states = (deal["clientStates"] as? JsonObject ?: JsonObject(emptyMap())).with(me, JsonPrimitive(state))
        put("deals", deal.with("clientStates", states).with("updatedAt", now()))
        JsonObject(emptyMap())
    }

    /**
     * The author as the thread reads them (profile.ttypes.Entity): the person's id under the wire
     * key "_id", and a display name.
     */
    fun author(e: JsonElement?): JsonElement? = (e as? JsonObject)?.let { a ->
        val named = if (a.str("displayName") != null) a
        else a.with("displayName", JsonPrimitive(listOfNotNull(a.str("firstName"), a.str("lastName")).joinToString(" ").ifEmpty { a.str("entityId") ?: "" }))
        a["entityId"]?.let { named.with("_id", it) } ?: named
    }

    /** The listings of [boards] with comments (ClientCommentListing / ConsumerCommentListing). */
    fun commentListings(c: BackendServer.Call, me: String, boards: List<JsonObject>): JsonObject {
        val filters = c.body["filters"] as? JsonObject
        val listings = boards.flatMap { b ->
            val id = b.str("id")!!
            boardListings(id).filter { picked(it, filters) }.mapNotNull { l ->
                val sha = l.str("listingIdSHA")
                val comments = table("comments").values.filter { it.str("boardId") == id && it.str("listingIdSHA") == sha }
                    .sortedByDescending { it.long("createdAt") ?: 0L }
                if (comments.isEmpty()) return@mapNotNull null
                val readAt = table("badgeReads")["$me|$id|$sha"]?.long("at")
                fun isNew(cm: JsonObject) = (cm["author"] as? JsonObject)?.str("entityId") != me && (readAt == null || readAt < (cm.long("createdAt") ?: 0L))
                obj(
                    "collectionId" to JsonPrimitive(id),
                    "listingId" to JsonPrimitive(sha),
                    "listingData" to table("listings").values.firstOrNull { it.str("listingIdSHA") == sha },
                    "comments" to JsonArray(comments.map { cm ->
                        obj("comment" to cm.without("boardId", "listingIdSHA").with("author", author(cm["author"]) ?: JsonObject(emptyMap())), "isNewComment" to JsonPrimitive(isNew(cm)))
                    }),
                    "hasNew" to JsonPrimitive(comments.any(::isNew)),
                    "latest" to JsonPrimitive(comments.first().long("createdAt") ?: 0L),
                )
            }
        }.sortedByDescending { it.long("latest") }
        return obj(
            "listings" to JsonArray(page(listings, c.body).map { it.without("hasNew", "latest") }),
            "totalResults" to JsonPrimitive(listings.size),
            "totalUnreadCommentListings" to JsonPrimitive(listings.count { it.bool("hasNew") == true }),
        )
    }

    route("GET", "/nvo/dashboard/client/comments") { c ->
        val me = c.me()
        val dealId = c.str("dealId") ?: throw BackendServer.Failure(400, "no dealId given")
        if (clientDeals(me).none { it.str("id") == dealId }) throw BackendServer.Failure(403, "not a client of this deal")
        commentListings(c, me, boardsOf(me).filter { it.str("dealId") == dealId })
    }
    route("GET", "/nvo/dashboard/consumer/comments") { c ->
        val me = c.me()
        commentListings(c, me, boardsOf(me).filter { it.str("dealId") == null })
    }
}
