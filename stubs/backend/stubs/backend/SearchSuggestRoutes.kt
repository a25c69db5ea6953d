/*
 * Stand-in routes for search suggest (SearchSuggestionsApi): suggestions for typed text (POST
 * /search_suggest/v2/suggest, SearchSuggestRequestV2) and the lists shown before anything is typed
 * (POST /search_suggest/v2/list, OmniSuggestListRequest). Part of the backend stand-in (see
 * BackendServer). Suggest is open: a guest searches without a session.
 *
 * Suggestions come from the caller's "listings" rows (ProcessedListing) of the asked listing types:
 * the addresses ("streetNumber street", category ADDRESS, id the listing's listingIdSHA) and the
 * streets (category STREET) whose text holds the typed text, ignoring case, at most "limit" of each.
 * The list answers the asked user's recently viewed listings: the "recentlyViewed" rows ("userId",
 * "listingIdSHA", "viewedAt"), latest first, at most limits["RECENT_VIEWED_LISTINGS"].
 * SuggestionCategory and SuggestionSource travel as their wire codes.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

internal fun BackendServer.searchSuggestRoutes() {
    // SuggestionCategory and SuggestionSource codes
    val addressCategory = 1
    val streetCategory = 5
    val viewedCategory = 21
    val addressSource = 0
    val streetSource = 12
    val viewedSource = 25

    fun listings(types: List<String>?) = table("listings").values.filter { listing ->
        types == null || typeCode(listing.str("listingType")) in types.map(::typeCode)
    }

    fun address(listing: JsonObject): String? = streetAddress(listing["location"] as? JsonObject).ifEmpty { null }

    fun place(listing: JsonObject): String? = (listing["location"] as? JsonObject)?.let { location ->
        listOfNotNull(location.str("city"), location.str("state")).joinToString(", ").ifEmpty { null }
    }

    fun suggestion(text: String, subText: String?, id: String?, source: Int) = obj(
        "text" to JsonPrimitive(text),
        "subText" to subText?.let(::JsonPrimitive),
        "id" to id?.let(::JsonPrimitive),
        "source" to JsonPrimitive(source),
    )

    fun category(name: Int, items: List<JsonObject>) =
        obj("name" to JsonPrimitive(name), "items" to JsonArray(items), "total" to JsonPrimitive(items.size))

    route("POST", "/search_suggest/v2/suggest", open = true) { c ->
        val text = c.str("q")?.trim().orEmpty()
        val limit = c.body.int("limit") ?: Int.MAX_VALUE
        val found = if (text.isEmpty()) emptyList() else listings(c.body.strings("listingTypes"))
        val addresses = found.mapNotNull { listing ->
            address(listing)?.takeIf { it.contains(text, ignoreCase = true) }?.let {
                suggestion(it, place(listing), listing.str("listingIdSHA"), addressSource)
            }
        }.distinctBy { it.str("text") }.take(limit)
        val streets = found.mapNotNull { listing ->
            val location = listing["location"] as? JsonObject
            location?.str("street")?.takeIf { it.contains(text, ignoreCase = true) }?.let {
                suggestion(it, location.str("city"), null, streetSource)
            }
        }.distinctBy { it.str("text") }.take(limit)
        val categories = listOf(addressCategory to addresses, streetCategory to streets)
            .filter { it.second.isNotEmpty() }
            .map { (name, items) -> category(name, items) }
        obj(
            "attemptId" to c.body["attemptId"],
            "rankerCorrelationId" to JsonPrimitive(newId()),
            "categories" to JsonArray(categories),
            "success" to JsonPrimitive(true),
        )
    }

    route("POST", "/search_suggest/v2/list", open = true) { c ->
        val user = c.str("userId") ?: c.personId
        val limit = (c.body["limits"] as? JsonObject)?.let { (it["RECENT_VIEWED_LISTINGS"] as? JsonPrimitive)?.contentOrNull?.toDoubleOrNull()?.toInt() }
            ?: Int.MAX_VALUE
        val shown = listings(c.body.strings("listingTypes")).associateBy { it.str("listingIdSHA") }
        val viewed = table("recentlyViewed").values
            .filter { user != null && it.str("userId") == user }
            .sortedByDescending { it.long("viewedAt") ?: 0L }
            .mapNotNull { shown[it.str("listingIdSHA")] }
            .distinct()
            .mapNotNull { listing -> address(listing)?.let { suggestion(it, place(listing), listing.str("listingIdSHA"), viewedSource) } }
            .take(limit)
        obj(
            "attemptId" to JsonPrimitive(newId()),
            "rankerCorrelationId" to JsonPrimitive(newId()),
            "categories" to JsonArray(if (viewed.isEmpty()) emptyList() else listOf(category(viewedCategory, viewed))),
            "success" to JsonPrimitive(true),
        )
    }
}
