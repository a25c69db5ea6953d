/*
 * Stand-in routes for the contacts tools (team contact sharing settings): the CRM team of the
 * signed-in person (ContactsApi.getCompassCrmTeam). Part of the backend stand-in (see BackendServer).
 *
 * The team is the row of "teams" whose "memberIds" hold the person (the first such, by id); none
 * answers without a team. The team's wildcard opt-ins are served by collaborationRoutes.
 */
package stubs.backend

import kotlinx.serialization.json.JsonObject

internal fun BackendServer.contactsToolsRoutes() {
    route("GET", "/contacts/team") { c ->
        val me = c.me()
        val team = table("teams").values.filter { it.strings("memberIds")?.contains(me) == true }.minByOrNull { it.str("id") ?: "" }
        if (team == null) JsonObject(emptyMap()) else obj("team" to team)
    }
}
