/*
 * Stand-in route for the buildings similar to one: BuildingTranslationService GET
 * /building_translation/similar_buildings. Part of the backend stand-in (see BackendServer).
 *
 * The given building (buildingId) is a row of "buildings"; an unknown one answers 404. The answer
 * holds the other rows of "buildings", nearest first (same zip code, then same city and state, then
 * the rest, each in the order they were loaded), at most numResults of them.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

internal fun BackendServer.similarBuildingsRoutes() {
    fun JsonObject.place(key: String) = (this["location"] as? JsonObject)?.str(key)

    route("GET", "/building_translation/similar_buildings") { c ->
        val id = c.str("buildingId") ?: throw BackendServer.Failure(400, "no building id given")
        val building = table("buildings")[id] ?: throw BackendServer.Failure(404, "no such building: $id")
        val limit = c.body.int("numResults")
        fun distance(other: JsonObject) = when {
            other.place("zipCode") != null && other.place("zipCode") == building.place("zipCode") -> 0
            other.place("city") != null && other.place("city") == building.place("city") &&
                other.place("state") == building.place("state") -> 1
            else -> 2
        }
        val similar = table("buildings").filterKeys { it != id }.values.sortedBy(::distance)
            .let { if (limit != null && limit >= 0) it.take(limit) else it }
        obj("buildings" to JsonArray(similar))
    }
}
