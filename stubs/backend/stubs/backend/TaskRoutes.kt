/*
 * Stand-in routes for the deal screen's sections and the tasks screens that BackendServer does not
 * serve: who a resource is shared with (CollaborationService.getPermissionsForResources /
 * updatePermissionsForResources), read by the deal screen's share bar. Part of the backend
 * stand-in (see BackendServer).
 *
 * Rows of "permissions": resourceId, resourceType, personId and capabilities (the capability codes
 * the person holds on the resource). GET answers, for the query's resourceIds, the people with a
 * row, each one's capabilities as an aggregated permission and (aggregatedData.people) those of
 * them the people table holds; PUT adds capabilitiesToAdd and
 * removes capabilitiesToRemove on the subject's row (a row left without capabilities goes away).
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal fun BackendServer.dealTaskRoutes() {
    route("GET", "/collaboration/permissions") { c ->
        c.me()
        val query = c.body["query"] as? JsonObject ?: JsonObject(emptyMap())
        val ids = query.strings("resourceIds").orEmpty()
        val rows = table("permissions").values.filter { it.str("resourceId") in ids }
        val byPerson = rows.groupBy { it.str("personId").orEmpty() }
        obj(
            "results" to obj(
                "resourceIdToPersonIds" to JsonObject(ids.associateWith { id ->
                    JsonArray(rows.filter { it.str("resourceId") == id }.mapNotNull { it["personId"] })
                }),
                "aggregatedData" to obj(
                    "people" to JsonObject(byPerson.keys.mapNotNull { id -> table("people")[id]?.let { id to person(id) } }.toMap()),
                    "mapPersonToPermissions" to JsonObject(byPerson.mapValues { (_, own) ->
                        obj("resourceIdToPathedObjectPermissions" to JsonObject(own.associate { row ->
                            row.str("resourceId").orEmpty() to JsonArray(listOf(obj("objectPermission" to obj(
                                "capabilities" to (row["capabilities"] ?: JsonArray(emptyList()))
                            ))))
                        }))
                    })
                )
            )
        )
    }
    route("PUT", "/collaboration/permissions") { c ->
        c.me()
        val changed = (c.body["permissions"] as? JsonArray).orEmpty().mapNotNull { it as? JsonObject }.mapNotNull { p ->
            val resource = p["resource"] as? JsonObject ?: return@mapNotNull null
            val resourceId = resource.str("resourceId") ?: return@mapNotNull null
            val personId = (p["subject"] as? JsonObject)?.str("subjectId") ?: return@mapNotNull null
            val key = "$resourceId|$personId"
            val old = table("permissions")[key]
            fun codes(e: JsonElement?) = (e as? JsonArray).orEmpty().mapNotNull { (it as? JsonPrimitive)?.content }
            val held = (codes(old?.get("capabilities")) + codes(p["capabilitiesToAdd"])).distinct() - codes(p["capabilitiesToRemove"]).toSet()
            if (held.isEmpty()) {
                table("permissions").remove(key)
                null
            } else put("permissions", obj(
                "id" to JsonPrimitive(key), "resourceId" to JsonPrimitive(resourceId),
                "resourceType" to (resource["resourceType"] ?: JsonPrimitive("")), "personId" to JsonPrimitive(personId),
                "capabilities" to JsonArray(held.map(::JsonPrimitive))
            ))
        }
        obj("permissions" to JsonArray(changed.map { row ->
            obj("resource" to obj("resourceId" to row["resourceId"]), "subject" to obj("subjectId" to row["personId"]), "capabilities" to row["capabilities"])
        }))
    }
}
