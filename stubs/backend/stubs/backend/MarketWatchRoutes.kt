/*
 * Stand-in routes for market watch (hot sheets, MarketWatchService): create, read, update and
 * delete one hot sheet. The list (GET /hotsheets) is in MeListsRoutes. Part of the backend
 * stand-in (see BackendServer).
 *
 * A hot sheet is a row of "hotSheets" (HotSheet) whose "userId" is its owner's person id; it is
 * answered without that key, as {"hotsheet": ...}. Only its owner reaches it.
 *
 * Also the agent filters screen's configuration (SearchFilterService, FiltersApi): the filter configs
 * ("filterConfigs" rows, FilterConfig), the MLSs of a geography ("mlsMappings" rows, MlsGeoMapping)
 * and the search UI builder configs ("searchUiBuilderConfigs" rows), each kept to the request's
 * geography when it names one.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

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

    route("GET", "/hotsheets/{id}") { c -> answer(owned(c.params[0], c.me())) }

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

private fun BackendServer.filterConfigRoutes() {
    fun ofGeography(kind: String, c: BackendServer.Call): JsonArray {
        val geography = c.str("geography")
        return JsonArray(table(kind).values.filter { geography == null || it.str("geography") == geography })
    }

    route("GET", "/filters/configs") { c -> obj("configs" to ofGeography("filterConfigs", c)) }
    route("GET", "/filters/mls_ids") { c -> obj("mlsMappings" to ofGeography("mlsMappings", c)) }
    route("GET", "/search/ui_builder/configs") { c -> obj("configs" to ofGeography("searchUiBuilderConfigs", c)) }
}
