/*
 * Stand-in routes for the Search tab: listing search over the caller's "listings" rows (each a
 * ProcessedListing in the wire format), with or without the user's relations
 * (ListingRelationsService.searchListRelations, SearchService.listSearch). Part of the backend
 * stand-in (see BackendServer). Search is open: a guest searches without a session.
 *
 * The query (search.SearchQuery) filters on listingTypes, compassListingTypes (against the
 * listing's sourceFilters), listingIDSHAs, cities, zipCodes, locations (street or address), minPrice/maxPrice (the listing's last
 * known price, else its list price), minRent/maxRent (the same price), minBedrooms/maxBedrooms,
 * minBathrooms/maxBathrooms and minSquareFootage/maxSquareFootage (its size's bedrooms, bathrooms
 * and squareFeet), saleStatuses/rentalStatuses (its status, by listing type) and the
 * nePoint/swPoint box (the listing's location); it sorts
 * by price for PRICE_UP/PRICE_DOWN (else keeps the rows' order), pages with start/num, and counts
 * the values of each of its facetFieldNames over all matches.
 */
package stubs.backend

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull

/**
 * A listing type as its wire code: the query names them (search ListingType: LISTING, BUILDING,
 * SALES, SHORT_TERM_RENTAL), a listing may carry the code (ProcessedListingType, same codes).
 */
internal fun typeCode(type: String?): String? = when (type) {
    "LISTING", "RENTAL" -> "0"
    "BUILDING" -> "1"
    "SALES", "SALE" -> "2"
    "SHORT_TERM_RENTAL" -> "3"
    else -> type
}

/** ListingStatus names by code, as a listing carries its "status". */
internal val listingStatusNames = listOf("ACTIVE", "APPLICATION_PENDING", "CONTRACT_OUT", "LEASES_OUT", "EXCLUSIVE_EXPIRED", "RENTED",
    "BOARD_PACKAGE_OUT", "BOARD_APPROVED", "CONTRACT_SIGNED", "CONTINGENCIES_DROPPED", "SOLD", "TEMPORARILY_OFF_MARKET",
    "PERMANENTLY_OFF_MARKET", "INCOMING", "COMING_SOON")

/** A listing location's street address, "streetNumber street" (empty when it has neither). */
internal fun streetAddress(location: JsonObject?): String =
    listOfNotNull(location?.str("streetNumber"), location?.str("street")).joinToString(" ")

internal fun BackendServer.searchTabRoutes() {
    fun JsonObject.double(key: String) = (this[key] as? JsonPrimitive)?.doubleOrNull

    fun JsonObject.values(key: String): List<String>? =
        (this[key] as? JsonArray)?.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }

    /** The listing's field a facet or filter reads: Compass listing types are its sourceFilters. */
    fun fieldValues(listing: JsonObject, field: String): List<String> = when (val v = listing[if (field == "compassListingTypes") "sourceFilters" else field]) {
        is JsonArray -> v.mapNotNull { (it as? JsonPrimitive)?.contentOrNull }
        is JsonPrimitive -> listOfNotNull(v.contentOrNull)
        else -> emptyList()
    }

    fun price(listing: JsonObject): Double? =
        (listing["price"] as? JsonObject)?.let { it.double("lastKnown") ?: it.double("listed") }

    fun matches(listing: JsonObject, q: JsonObject): Boolean {
        val location = listing["location"] as? JsonObject
        q.values("listingTypes")?.let { types -> if (typeCode(listing.str("listingType")) !in types.map(::typeCode)) return false }
        q.values("compassListingTypes")?.let { types -> if (fieldValues(listing, "compassListingTypes").none { it in types }) return false }
        q.values("listingIDSHAs")?.let { ids -> if (listing.str("listingIdSHA") !in ids) return false }
        q.values("cities")?.let { cities -> if (cities.none { it.equals(location?.str("city"), ignoreCase = true) }) return false }
        q.values("zipCodes")?.let { zips -> if (location?.str("zipCode") !in zips) return false }
        // Street and address locations (search.Location: a suggested street, or "streetNumber street")
        val places = (q["locations"] as? JsonArray)?.mapNotNull { it as? JsonObject }?.filter { it.str("street") != null || it.str("address") != null }
        if (!places.isNullOrEmpty() && places.none { l ->
                l.str("street")?.equals(location?.str("street"), ignoreCase = true) ?: l.str("address").equals(streetAddress(location), ignoreCase = true)
            }) return false
        q.double("minPrice")?.let { min -> if ((price(listing) ?: return false) < min) return false }
        q.double("maxPrice")?.let { max -> if ((price(listing) ?: return false) > max) return false }
        // Rent (the Rent tab's price), bedrooms, bathrooms and square feet: an unknown value meets no bound
        val size = listing["size"] as? JsonObject
        fun outside(value: Double?, min: String, max: String) =
            q.double(min)?.let { value == null || value < it } == true || q.double(max)?.let { value == null || value > it } == true
        if (outside(price(listing), "minRent", "maxRent") || outside(size?.double("bedrooms"), "minBedrooms", "maxBedrooms") ||
            outside(size?.double("bathrooms"), "minBathrooms", "maxBathrooms") || outside(size?.double("squareFeet"), "minSquareFootage", "maxSquareFootage")) return false
        // Rental statuses hold for rentals, sale statuses for the rest; the listing's ACTIVE (the
        // status left out when absent) is their AVAILABLE, its other statuses go by the same names
        val rental = typeCode(listing.str("listingType")) in setOf("0", "3")
        val status = listing.int("status")?.let(listingStatusNames::getOrNull)?.takeIf { it != "ACTIVE" } ?: "AVAILABLE"
        q.values(if (rental) "rentalStatuses" else "saleStatuses")?.let { statuses -> if (status !in statuses) return false }
        val ne = q["nePoint"] as? JsonObject
        val sw = q["swPoint"] as? JsonObject
        if (ne != null && sw != null) {
            val lat = location?.double("latitude") ?: return false
            val lng = location.double("longitude") ?: return false
            if (lat > (ne.double("latitude") ?: 90.0) || lat < (sw.double("latitude") ?: -90.0)) return false
            if (lng > (ne.double("longitude") ?: 180.0) || lng < (sw.double("longitude") ?: -180.0)) return false
        }
        return true
    }

    /** The query's matches, sorted, the page asked for and the facet counts over all matches. */
    fun search(q: JsonObject): Triple<List<JsonObject>, List<JsonObject>, JsonArray> {
        var found = table("listings").values.filter { matches(it, q) }
        when (q.int("sortOrder")) {
            2 -> found = found.sortedBy { price(it) ?: Double.MAX_VALUE } // PRICE_UP
            3 -> found = found.sortedByDescending { price(it) ?: -1.0 } // PRICE_DOWN
        }
        val facets = (q.values("facetFieldNames") ?: emptyList()).map { field ->
            val counts = found.flatMap { fieldValues(it, field) }.groupingBy { it }.eachCount()
            obj("fieldName" to JsonPrimitive(field), "counts" to JsonArray(counts.map { (value, n) ->
                obj("value" to JsonPrimitive(value), "count" to JsonPrimitive(n))
            }))
        }
        return Triple(found, page(found, q), JsonArray(facets))
    }

    route("POST", "/listings/search/list/relations", open = true) { c ->
        val (found, shown, facets) = search(c.body["searchQuery"] as? JsonObject ?: JsonObject(emptyMap()))
        obj(
            "listingRelations" to JsonArray(shown.map { obj("listing" to it) }),
            "totalNumResults" to JsonPrimitive(found.size),
            "facets" to facets,
        )
    }
    route("POST", "/search/list", open = true) { c ->
        val (found, shown, facets) = search(c.body)
        obj("listings" to JsonArray(shown), "totalNumResults" to JsonPrimitive(found.size), "facets" to facets)
    }
}
