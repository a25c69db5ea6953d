/*
 * Stand-in routes for a building's units: BuildingTranslationService GET
 * /building_translation/transactions. Part of the backend stand-in (see BackendServer).
 *
 * A building's units are the rows of "listings" whose buildingInfo.buildingIdSHA is the building's.
 * Each falls under one transaction status (TransactionListingStatus values): a SOLD (10) listing is
 * a past sale (2), a RENTED (5) one a past rental (3), any other an active sale (0) or, for the
 * rental listing types (RENTAL, SHORT_TERM_RENTAL), an active rental (1). Statuses and types are
 * read by name or by code. The answer holds, per
 * status asked, one page of the units (start/num) in the sort order asked and their total.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

internal fun BackendServer.buildingUnitsRoutes() {
    fun JsonObject.at(vararg path: String): JsonPrimitive? {
        var o: JsonObject = this
        for (key in path.dropLast(1)) o = o[key] as? JsonObject ?: return null
        return o[path.last()] as? JsonPrimitive
    }

    fun transactionStatus(listing: JsonObject): Int {
        val rental = listing.at("listingType")?.content in setOf("0", "3", "RENTAL", "SHORT_TERM_RENTAL")
        return when (listing.at("status")?.content) {
            "10", "SOLD" -> 2
            "5", "RENTED" -> 3
            else -> if (rental) 1 else 0
        }
    }

    fun sorted(rows: List<JsonObject>, order: Int?): List<JsonObject> {
        fun price(l: JsonObject) = l.at("price", "listed")?.doubleOrNull ?: l.at("price", "closed")?.doubleOrNull
        fun listed(l: JsonObject) = l.at("date", "listed")?.longOrNull
        return when (order) {
            1 -> rows.sortedByDescending { listed(it) ?: Long.MIN_VALUE }                  // MOST_RECENT
            2, 12 -> rows.sortedBy { price(it) ?: Double.MAX_VALUE }                        // PRICE_UP, SALES_PRICE_UP
            3, 13 -> rows.sortedByDescending { price(it) ?: -Double.MAX_VALUE }             // PRICE_DOWN, SALES_PRICE_DOWN
            else -> rows
        }
    }

    route("GET", "/building_translation/transactions") { c ->
        val buildingId = c.str("buildingIdSHA") ?: throw BackendServer.Failure(400, "no building id given")
        val statuses = (c.body["transactionListingStatuses"] as? JsonArray)?.mapNotNull { it.jsonPrimitive.intOrNull }
            ?.takeIf { it.isNotEmpty() } ?: listOf(0, 1, 2, 3)
        val units = table("listings").values.filter { it.at("buildingInfo", "buildingIdSHA")?.content == buildingId }
        val order = c.body.int("sortOrder")
        obj("listingsByTransactionListingStatus" to JsonObject(statuses.associate { status ->
            val all = sorted(units.filter { transactionStatus(it) == status }, order)
            status.toString() to obj("listings" to JsonArray(page(all, c.body)), "totalNumListings" to JsonPrimitive(all.size))
        }))
    }
}
