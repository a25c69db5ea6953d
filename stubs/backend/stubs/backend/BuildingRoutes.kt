/*
 * Stand-in routes for buildings: loading buildings by id (BuildingTranslationService GET
 * /building_translation/buildings), saving and unsaving a building (SavedBuildingService POST and
 * DELETE /saved_buildings) and the notification preferences of saved buildings (GET and PUT
 * /saved_buildings/notification_preferences). Part of the backend stand-in (see BackendServer).
 *
 * A building is a row of "buildings" (ProcessedBuilding). A saved building is a row of
 * "savedBuildings": the building as saved (its "id" is the building's), with "userId" its saver and
 * "savedBuildingId" the saved entry's id; GET /building_translation/saved_buildings lists them. A
 * building answered to its saver carries that savedBuildingId.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

internal fun BackendServer.buildingRoutes() {
    fun savedBy(buildingId: String?, userId: String) =
        table("savedBuildings").values.firstOrNull { it.str("id") == buildingId && (it.str("userId") ?: userId) == userId }

    route("GET", "/building_translation/buildings") { c ->
        val ids = c.body.strings("buildingIds") ?: emptyList()
        val found = ids.mapNotNull { id ->
            val saved = savedBy(id, c.me())
            val building = table("buildings")[id] ?: saved?.without("userId") ?: return@mapNotNull null
            val savedId = saved?.let { it.str("savedBuildingId") ?: it.str("id") }
            if (savedId != null) building.with("savedBuildingId", JsonPrimitive(savedId)) else building.without("savedBuildingId")
        }
        obj("buildings" to JsonArray(found))
    }
    route("POST", "/saved_buildings") { c ->
        val buildingId = c.str("buildingId") ?: throw BackendServer.Failure(400, "no building id given")
        val userId = c.str("userId") ?: c.me()
        val building = table("buildings")[buildingId] ?: throw BackendServer.Failure(404, "no such building: $buildingId")
        val savedId = savedBy(buildingId, userId)?.str("savedBuildingId") ?: newId()
        // the saved list is keyed by building id; a building saved by several people keeps one row per saver
        val key = if (table("savedBuildings")[buildingId] == null || savedBy(buildingId, userId) != null) buildingId else "$buildingId|$userId"
        table("savedBuildings")[key] = building.with("userId", JsonPrimitive(userId)).with("savedBuildingId", JsonPrimitive(savedId))
        obj("savedBuilding" to obj(
            "buildingId" to JsonPrimitive(buildingId),
            "savedBuildingId" to JsonPrimitive(savedId),
            "userId" to JsonPrimitive(userId),
            "createdAt" to JsonPrimitive(System.currentTimeMillis().toString()),
        ))
    }
    route("DELETE", "/saved_buildings") { c ->
        val savedId = c.str("savedBuildingId") ?: throw BackendServer.Failure(400, "no saved building id given")
        val userId = c.str("userId") ?: c.me()
        val entry = table("savedBuildings").entries.firstOrNull { (_, row) ->
            (row.str("savedBuildingId") ?: row.str("id")) == savedId && (row.str("userId") ?: userId) == userId
        } ?: throw BackendServer.Failure(404, "no such saved building: $savedId")
        table("savedBuildings").remove(entry.key)
        obj("message" to JsonPrimitive("deleted"))
    }
    route("GET", "/saved_buildings/notification_preferences") { c ->
        val userId = c.str("userId") ?: c.me()
        obj("preferences" to JsonArray(table("savedBuildingPreferences").values.filter { it.str("userId") == userId }))
    }
    route("PUT", "/saved_buildings/notification_preferences") { c ->
        val userId = c.str("userId") ?: c.me()
        val updated = (c.body["preferenceUpdates"] as? JsonArray ?: JsonArray(emptyList())).map { u ->
            val p = u.jsonObject.with("userId", JsonPrimitive(userId))
            val key = listOf("userId", "resourceId", "type", "channel").joinToString("|") { (p[it] as? JsonPrimitive)?.content ?: "" }
            put("savedBuildingPreferences", p.with("id", JsonPrimitive(key)))
        }
        obj("preferences" to JsonArray(updated))
    }
}
