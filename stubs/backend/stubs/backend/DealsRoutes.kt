/*
 * Stand-in work for the Collaborate tab's deals list that BackendServer's GET /deals leaves out:
 * the request's filter query and order (DealsService.getDeals with a DealsFilterQuery and a
 * DealsPagination, as the deals list's search, sort and filter screen send them). Part of the
 * backend stand-in (see BackendServer).
 *
 * GET /deals/teams answers as GetTeamsResponse reads it: each team of the user ("teams" rows: id,
 * teamName, members, the TeamMember objects, and memberIds) as a teamMemberData entry.
 *
 * A deal row's "type" is the DealType name, its transaction phase is
 * opportunityStageMetadata.transactionPhase (the TransactionPhase name), its owner "ownerId" and
 * its last activity activitySummary.lastActivity.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/** The DealSortableFields names that the deals list orders by. */
private const val ORDER_BY_NAME = "NAME"
private const val ORDER_BY_LAST_ACTIVITY = "LAST_ACTIVITY"

/**
 * The [deals] that the request's "query" keeps (deal types, transaction phases, owners, words in
 * the name; a missing list keeps all), ordered as its "pagination" asks (orderBy, orderDesc).
 */
internal fun BackendServer.dealsQuery(deals: List<JsonObject>, req: JsonObject): List<JsonObject> {
    val query = req["query"] as? JsonObject ?: JsonObject(emptyMap())
    val types = query.strings("type")
    val owners = query.strings("ownerPersonIds")
    val phases = query.strings("transactionPhase")
    val words = query.str("textSearchQuery")?.trim().orEmpty()
    val found = deals.filter { d ->
        (types == null || d.str("type") in types) &&
            (owners == null || d.str("ownerId") in owners) &&
            (phases == null || (d["opportunityStageMetadata"] as? JsonObject)?.str("transactionPhase") in phases) &&
            (words.isEmpty() || d.str("name").orEmpty().contains(words, ignoreCase = true))
    }
    val pagination = req["pagination"] as? JsonObject ?: return found
    val sorted = when (pagination.str("orderBy")) {
        ORDER_BY_NAME -> found.sortedBy { it.str("name").orEmpty().lowercase() }
        ORDER_BY_LAST_ACTIVITY -> found.sortedBy { (it["activitySummary"] as? JsonObject)?.long("lastActivity") ?: 0L }
        else -> found
    }
    return if (pagination.bool("orderDesc") == true) sorted.reversed() else sorted
}

/** The user's [teams] as GetTeamsResponse holds them: one teamMemberData entry per team. */
internal fun BackendServer.teamsReply(teams: List<JsonObject>): JsonObject =
    obj("teamMemberData" to JsonArray(teams.map { t -> obj("team" to t.without("memberIds")) }))
