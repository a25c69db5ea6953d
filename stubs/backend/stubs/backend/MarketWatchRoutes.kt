/*
 * Stand-in routes for market watch (hot sheets, MarketWatchService): create, read, update and
 * delete one hot sheet. The list (GET /hotsheets) is in MeListsRoutes. Part of the backend
 * stand-in (see BackendServer).
 *
 * A hot sheet is a row of "hotSheets" (HotSheet) whose "userId" is its owner's person id, and
 * whose "listings" (HotSheetListing) are what its search found; it is
 * answered without "userId", as {"hotsheet": ...}. Only its owner reaches it.
 *
 * Also the agent filters screen's configuration (SearchFilterService, FiltersApi): the filter configs
 * ("filterConfigs" rows, FilterConfig), the MLSs of a geography ("mlsMappings" rows, MlsGeoMapping)
 * and the search UI builder configs ("searchUiBuilderConfigs" rows), each kept to the request's
 * geography when it names one.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.jsonObject

internal fun BackendServer.marketWatchRoutes() {
    filterConfigRoutes()

    fun owned(id: String, personId: String): JsonObject {
        val sheet = row("hotSheets", id)
        if (sheet.str("userId") != personId) throw BackendServer.Failure(404, "no such hotSheet: $id")
        return sheet
    }

    fun answer(sheet: JsonObject) = obj("hotsheet" to sheet.without("userId"))

    route("POST", "/hotsheets") { c ->
        val sheet = c.body["hotsheet"] as? JsonObject ?: throw BackendServer.Failure(400, "no hotsheet given")
        if (sheet.str("name").isNullOrBlank()) throw BackendServer.Failure(400, "a hot sheet needs a name")
        val stored = put(
            "hotSheets",
            sheet.without("id").with("id", JsonPrimitive(newId())).with("userId", JsonPrimitive(c.me()))
        )
        answer(stored)
    }

    // One hot sheet with what it found in a time window (the request's timePeriodHours, else the
    // sheet's, else 24): its "listings" rows (HotSheetListing) changed in that window (by
    // changeSubmittedTimestamp; one without is always in it). With includeMetrics, the count of
    // each status or change among them; the listings are kept to the filters' statuses or changes,
    // sorted (most recent change first for LAST_PRICE_STATUS_CHANGE) and paged (start, num).
    route("GET", "/hotsheets/{id}") { c ->
        val sheet = owned(c.params[0], c.me())
        val hours = c.body.int("timePeriodHours") ?: sheet.int("timePeriodHours") ?: 24
        val since = System.currentTimeMillis() - hours * 3_600_000L
        val inWindow = ((sheet["listings"] as? JsonArray) ?: JsonArray(emptyList())).map { it.jsonObject }
            .filter { (it.long("changeSubmittedTimestamp") ?: Long.MAX_VALUE) >= since }
        val filters = c.body["filters"] as? JsonObject
        val wanted = (filters?.get("statusOrChange") as? JsonArray)?.map { withoutNulls(it.jsonObject) }
        val kept = if (wanted == null) inWindow else inWindow.filter { statusOrChangeOf(it) in wanted }
        val sorted = if (filters?.int("sortOrder") == LAST_PRICE_STATUS_CHANGE)
            kept.sortedByDescending { it.long("changeSubmittedTimestamp") ?: 0L } else kept
        var found = sheet.with("timePeriodHours", JsonPrimitive(hours))
            .with("totalListings", JsonPrimitive(kept.size))
            .with("listings", JsonArray(page(sorted, c.body)))
        if (c.body.bool("includeMetrics") == true) {
            found = found.with("metrics", JsonArray(inWindow.groupBy { statusOrChangeOf(it) }.map { (key, rows) ->
                obj("statusOrChange" to key, "count" to JsonPrimitive(rows.size))
            }))
        }
        answer(found)
    }

    route("PUT", "/hotsheets/{id}") { c ->
        val sheet = owned(c.params[0], c.me())
        val changes = c.body["hotsheet"] as? JsonObject ?: throw BackendServer.Failure(400, "no hotsheet given")
        // the search query is replaced whole, so that filters taken off stay off
        val merged = sheet.merge(changes.without("id", "userId", "searchQuery"))
        val query = changes["searchQuery"] as? JsonObject
        answer(put("hotSheets", if (query != null) merged.with("searchQuery", query) else merged))
    }

    route("DELETE", "/hotsheets/{id}") { c ->
        owned(c.params[0], c.me())
        table("hotSheets").remove(c.params[0])
        obj()
    }
}

/** SORT_ORDER.LAST_PRICE_STATUS_CHANGE */
private const val LAST_PRICE_STATUS_CHANGE = 84

/** ListingStatus code to SaleStatus code, for the status a listing changed to. */
private val saleStatusOf = mapOf(0 to 9, 2 to 2, 4 to 7, 6 to 4, 7 to 5, 8 to 3, 9 to 11, 10 to 8, 11 to 6, 12 to 10, 14 to 12)

private fun withoutNulls(o: JsonObject) = JsonObject(o.filterValues { it !is JsonNull })

/**
 * The StatusOrChange a hot sheet listing counts under ({"change": ChangeType} or {"status":
 * SaleStatus}): the first of private exclusive, coming soon, new, back on market, a status change
 * (to its currentStatus), a price change (up or down); else the listing's own status.
 */
private fun statusOrChangeOf(l: JsonObject): JsonObject {
    fun change(code: Int) = obj("change" to JsonPrimitive(code))
    fun status(listingStatus: Int?) = obj("status" to JsonPrimitive(saleStatusOf[listingStatus] ?: 9))
    val price = { key: String -> (l[key] as? JsonPrimitive)?.doubleOrNull }
    return when {
        l.bool("isPrivateExclusive") == true -> change(4)
        l.bool("isComingSoon") == true -> obj("status" to JsonPrimitive(12))
        l.bool("isNewListing") == true -> change(0)
        l.bool("isBackOnMarket") == true -> change(3)
        l.bool("hasStatusChange") == true -> status(l.int("currentStatus"))
        l.bool("hasPriceChange") == true -> change(if ((price("currentPrice") ?: 0.0) > (price("previousPrice") ?: 0.0)) 1 else 2)
        else -> status((l["listing"] as? JsonObject)?.int("status") ?: 0)
    }
}

private fun BackendServer.filterConfigRoutes() {
    fun ofGeography(kind: String, c: BackendServer.Call): JsonArray {
        val geography = c.str("geography")
        return JsonArray(table(kind).values.filter { geography == null || it.str("geography") == geography })
    }

    route("GET", "/filters/configs") { c -> obj("configs" to ofGeography("filterConfigs", c)) }
    route("GET", "/filters/mls_ids") { c -> obj("mlsMappings" to ofGeography("mlsMappings", c)) }
    route("GET", "/search/ui_builder/configs") { c -> obj("configs" to ofGeography("searchUiBuilderConfigs", c)) }
}
