/*
 * Stand-in routes for the Home tab (the client dashboard): the deals a signed-in client takes part
 * in (TmClientsService), which the dashboard's deal switcher lists and whose selected deal decides
 * the dashboard's sections. Part of the backend stand-in (see BackendServer).
 *
 * A client deal is a row of "deals" whose "clientIds" holds the client's person id; the client's
 * answer to the invitation is "clientStates": {personId: code} (0 invited, 1 accepted; absent is
 * invited). The deal's agent is "ownerId" and its team "agentIds", both rows of "people".
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull

internal fun BackendServer.homeTabRoutes() {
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
        obj("deals" to JsonArray(clientDeals(me).map { asClient(it, me) }))
    }
    route("GET", "/tm_clients/deals") { c ->
        val me = c.me()
        val ids = (c.body["query"] as? JsonObject)?.strings("dealIds")
        val found = clientDeals(me).filter { ids == null || it.str("id") in ids }
        obj("deals" to JsonArray(found.map { asClient(it, me) }))
    }
    route("PUT", "/tm_clients/deals/state") { c ->
        val me = c.str("userId") ?: c.me()
        val deal = row("deals", c.str("dealId"))
        if (me !in (deal.strings("clientIds") ?: emptyList())) throw BackendServer.Failure(403, "not a client of this deal")
        val state = c.body.int("state") ?: throw BackendServer.Failure(400, "no state given")
        val states = (deal["clientStates"] as? JsonObject ?: JsonObject(emptyMap())).with(me, JsonPrimitive(state))
        put("deals", deal.with("clientStates", states).with("updatedAt", now()))
        JsonObject(emptyMap())
    }
}
