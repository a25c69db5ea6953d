/*
 * Stand-in routes for the agent public profile (SoupService): an agent's profile (GET
 * /soup/agents/{id}), a team's (GET /soup/teams/{id}), a profile by its URL name (GET
 * /soup/profiles), the listings of an agent's or team's deals (GET /soup/listings/{id}) and a sales
 * manager's profile with its agents (GET /soup/sales_managers/{id}). Part of the backend stand-in
 * (see BackendServer).
 *
 * An agent is a row of "people": its agentInfo is made from the person (name, e-mail, phone,
 * "title", "company", "avatarUrl", "office", "salesManagerInfo", "mlsLicenses", "stateLicenses",
 * profile.agent.safeUrlName; its "salesManagerInfo" "hexID" is its sales manager's id). A team is
 * a row of "teams" ("id", "name", "memberIds", "phone", "email", "company"). A closed deal is a
 * row of "profileDeals": "id", "agentIds", "side" (BUYER_AGENT or SELLER_AGENT), "propertyType",
 * "listPrice", "soldPrice", "closedAt" (epoch ms) and "listing" (a ProcessedListing). The deals
 * data of a profile is worked out from the deals closed in the asked period (6, 12 or 24 months).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

internal fun BackendServer.profileRoutes() {
    route("GET", "/soup/agents/{id}") { c -> obj("profile" to agentProfile(c.params[0], periodMonths(c.body))) }
    route("GET", "/soup/teams/{id}") { c -> obj("profile" to teamProfile(c.params[0], periodMonths(c.body))) }
    route("GET", "/soup/profiles") { c ->
        val urlName = (c.body["query"] as? JsonObject)?.str("urlName") ?: c.str("urlName") ?: throw BackendServer.Failure(400, "no profile given")
        val months = periodMonths(c.body)
        val agent = table("people").values.firstOrNull { safeUrlName(it) == urlName || it.str("personId") == urlName }
        val team = table("teams").values.firstOrNull { it.str("urlName") == urlName || it.str("id") == urlName }
        obj(
            "profile" to when {
                agent != null -> obj("agentProfile" to agentProfile(agent.str("personId")!!, months))
                team != null -> obj("teamProfile" to teamProfile(team.str("id")!!, months))
                else -> throw BackendServer.Failure(404, "no profile named $urlName")
            }
        )
    }
    route("GET", "/soup/listings/{id}") { c ->
        val id = c.params[0]
        val side = c.str("contactType")
        val deals = deals(memberIds(id), periodMonths(c.body)).filter { side == null || it.str("side") == side }
        val listings = deals.mapNotNull { it["listing"] as? JsonObject }
        obj("listings" to JsonArray(page(listings, c.body)), "count" to JsonPrimitive(listings.size))
    }
    route("GET", "/soup/sales_managers/{id}") { c ->
        val id = c.params[0]
        val people = table("people").values.filter { (it["salesManagerInfo"] as? JsonObject)?.str("hexID") == id }
        val info = people.firstOrNull()?.get("salesManagerInfo") ?: throw BackendServer.Failure(404, "no sales manager $id")
        val agents = if (c.str("includeAgents") == "true") people.mapNotNull { it.str("personId") }.map { agentInfo(it) } else null
        obj("profile" to obj("salesManagerInfo" to info, "agents" to agents?.let(::JsonArray)))
    }
}

/** The person ids of an agent (itself) or of a team (its members). */
private fun BackendServer.memberIds(id: String): List<String> =
    table("teams")[id]?.strings("memberIds") ?: listOf(id)

/** The months of the request's period (Period: 0 six, 1 twelve, 2 twenty-four months). */
private fun periodMonths(body: JsonObject): Int {
    val filters = body["filters"] as? JsonObject ?: body
    return when (filters.str("period")) {
        "0", "SIX_MONTHS" -> 6
        "1", "TWELVE_MONTHS" -> 12
        else -> 24
    }
}

private fun safeUrlName(person: JsonObject): String? =
    ((person["profile"] as? JsonObject)?.get("agent") as? JsonObject)?.str("safeUrlName")

/** The deals of [agentIds] closed in the last [months] months, newest first. */
private fun BackendServer.deals(agentIds: List<String>, months: Int): List<JsonObject> {
    val since = java.time.ZonedDateTime.now().minusMonths(months.toLong()).toInstant().toEpochMilli()
    return table("profileDeals").values
        .filter { d -> d.strings("agentIds").orEmpty().any { it in agentIds } && (d.long("closedAt") ?: 0) >= since }
        .sortedByDescending { it.long("closedAt") ?: 0 }
}

/** Count and mean prices of [deals] (ClosedDealsAggregate). */
private fun aggregate(deals: List<JsonObject>): JsonObject {
    fun mean(key: String) = deals.mapNotNull { (it[key] as? JsonPrimitive)?.doubleOrNull }.takeIf { it.isNotEmpty() }?.average()
    return obj(
        "count" to JsonPrimitive(deals.size),
        "meanListPrice" to mean("listPrice")?.let(::JsonPrimitive),
        "meanSoldPrice" to mean("soldPrice")?.let(::JsonPrimitive),
    )
}

/** The deals data (ProfileDealsData) of [agentIds] over [months]. */
private fun BackendServer.dealsData(agentIds: List<String>, months: Int): JsonObject {
    val deals = deals(agentIds, months)
    val buyer = deals.filter { it.str("side") == "BUYER_AGENT" }
    val seller = deals.filter { it.str("side") == "SELLER_AGENT" }
    val types = deals.groupingBy { it.str("propertyType") ?: "Other" }.eachCount()
    return obj(
        "closedDealsAggregates" to obj(
            "buyer" to aggregate(buyer),
            "seller" to aggregate(seller),
            "propertyTypeAggregates" to JsonObject(types.mapValues { JsonPrimitive(it.value) }),
        ),
        "buyerListingsCount" to JsonPrimitive(buyer.size),
        "sellerListingsCount" to JsonPrimitive(seller.size),
        "buyerListingsAggregates" to listingsAggregates(buyer),
        "sellerListingsAggregates" to listingsAggregates(seller),
    )
}

/** The agent info (soup AgentInfo) of the person [id]. */
private fun BackendServer.agentInfo(id: String): JsonObject {
    val p = person(id)
    val name = p.str("displayName") ?: listOfNotNull(p.str("firstName"), p.str("lastName")).joinToString(" ")
    val team = table("teams").values.firstOrNull { id in it.strings("memberIds").orEmpty() }
    return obj(
        "userId" to JsonPrimitive(id),
        "displayName" to JsonPrimitive(name),
        "email" to p["email"],
        "phone" to p["phone"],
        "title" to p["title"],
        "company" to p["company"],
        "avatarUrl" to p["avatarUrl"],
        "office" to p["office"], "salesManagerInfo" to p["salesManagerInfo"],
        "mlsLicenses" to p["mlsLicenses"], "stateLicenses" to p["stateLicenses"],
        "compassAgent" to JsonPrimitive(p.strings("roles").orEmpty().contains("Verified")),
        "publicProfileUrl" to safeUrlName(p)?.let(::JsonPrimitive),
        "closedDealsCount" to JsonPrimitive(deals(listOf(id), 24).size),
        "teamInfo" to team?.let {
            obj(
                "hexID" to it["id"], "name" to it["name"], "avatarURL" to it["avatarUrl"],
                "memberCount" to JsonPrimitive(it.strings("memberIds").orEmpty().size),
                "dealsCount" to JsonPrimitive(deals(it.strings("memberIds").orEmpty(), 24).size),
            )
        },
    )
}

private fun BackendServer.agentProfile(id: String, months: Int): JsonObject =
    obj("agentInfo" to agentInfo(id), "dealsData" to dealsData(listOf(id), months))

private fun BackendServer.teamProfile(id: String, months: Int): JsonObject {
    val team = row("teams", id)
    val members = team.strings("memberIds").orEmpty()
    return obj(
        "teamInfo" to obj(
            "hexId" to JsonPrimitive(id), "name" to team["name"], "email" to team["email"],
            "phone" to team["phone"], "company" to team["company"], "avatarUrl" to team["avatarUrl"],
            "members" to JsonArray(members.map { m ->
                val info = agentInfo(m)
                obj(
                    "userId" to JsonPrimitive(m), "displayName" to info["displayName"], "title" to info["title"],
                    "avatarUrl" to info["avatarUrl"], "closedDealsCount" to info["closedDealsCount"],
                )
            }),
        ),
        "dealsData" to dealsData(members, months),
    )
}
