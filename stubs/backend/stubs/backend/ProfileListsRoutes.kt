/*
 * Stand-in data for the agent profile's closed-deals details (part of the backend stand-in, see
 * BackendServer and ProfileRoutes): the listings aggregates (soup ListingsAggregates) of one side of
 * an entity's deals, worked out from the deals themselves. A deal's listing status is its "status"
 * (a ListingStatus name; a closed deal is SOLD by default), its property type "propertyType", its
 * neighborhood its listing's location.neighborhood.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull

private val statusCodes = listOf("FOR_SALE", "UNDER_CONTRACT", "SOLD", "OFF_MARKET", "UNKNOWN")

/** [deals] (one side) as ListingsAggregates: by status code, by neighborhood and by property type. */
internal fun listingsAggregates(deals: List<JsonObject>): JsonObject {
    fun mean(rows: List<JsonObject>, key: String) =
        rows.mapNotNull { (it[key] as? JsonPrimitive)?.doubleOrNull }.takeIf { it.isNotEmpty() }?.average()
    fun counts(key: (JsonObject) -> String?) =
        JsonObject(deals.mapNotNull(key).groupingBy { it }.eachCount().mapValues { JsonArray(listOf(JsonPrimitive(it.value))) })
    val byStatus = deals.groupBy { statusCodes.indexOf(it.str("status") ?: "SOLD").toString() }
    return obj(
        "aggregates" to JsonObject(byStatus.mapValues { (_, rows) ->
            obj(
                "count" to JsonPrimitive(rows.size),
                "meanListPrice" to mean(rows, "listPrice")?.let(::JsonPrimitive),
                "meanSoldPrice" to mean(rows, "soldPrice")?.let(::JsonPrimitive),
                "meanDaysOnMarket" to mean(rows, "daysOnMarket")?.let { JsonPrimitive(it.toInt()) },
            )
        }),
        "neighborhoodAggregates" to counts { ((it["listing"] as? JsonObject)?.get("location") as? JsonObject)?.str("neighborhood") },
        "propertyTypeAggregates" to counts { it.str("propertyType") },
    )
}
