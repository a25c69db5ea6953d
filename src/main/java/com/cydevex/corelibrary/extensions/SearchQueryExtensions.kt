package com.cydevex.corelibrary.extensions

import apiv3.fromJson
import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.ClusteringType
import apiv3.gen.search.search.SearchQuery
import apiv3.toJson
import java.util.Locale
import kotlin.reflect.KProperty1
import kotlin.reflect.full.isSubclassOf
import kotlin.reflect.KVisibility
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.jvmErasure

/**
 * SearchQuery helpers shared by the search screens: copying, the checks on which criteria a query
 * holds, and the reflective view of its fields used by filter analytics.
 */

/** A deep copy: the query is written to its wire form and read back into a new instance. */
fun SearchQuery.Companion.copyOf(query: SearchQuery): SearchQuery = SearchQuery().fromJson(query.toJson())

/**
 * The query's properties keyed by their name lower-cased (Locale.US), the form analytics keys take
 * once their underscores are dropped.
 */
fun SearchQuery.Companion.getMembersProperty(): Map<String, KProperty1<SearchQuery, *>> =
    queryFields().associateBy { it.name.lowercase(Locale.US) }

/** The query's own public fields (not the model plumbing it inherits). */
private fun queryFields(): List<KProperty1<SearchQuery, *>> =
    SearchQuery::class.declaredMemberProperties.filter { it.visibility == KVisibility.PUBLIC }

private val primitiveTypes = setOf(Boolean::class, Int::class, Long::class, Double::class, Float::class, String::class)

/** Lower-cased keys of the properties that hold a single Boolean, number or String. */
val SearchQuery.Companion.primitiveFilterKeys: Set<String>
    get() = queryFields()
        .filter { it.returnType.jvmErasure in primitiveTypes }
        .map { it.name.lowercase(Locale.US) }
        .toSet()

/** True when this analytics key names a list property whose elements are backend enums. */
fun String.isBackendEnum(): Boolean {
    val property = SearchQuery.getMembersProperty()[replace("_", "").lowercase(Locale.US)] ?: return false
    if (property.returnType.jvmErasure != List::class) return false
    val elementType = property.returnType.arguments.firstOrNull()?.type ?: return false
    return elementType.jvmErasure.isSubclassOf(Enum::class)
}

/** Defaults a stored query needs before it is searched: a listing type and building clusters. */
fun SearchQuery.applyDefaults() {
    if (listingTypes.isNullOrEmpty()) listingTypes = listOf(ListingType.SALES)
    if (clusteringType == null) clusteringType = ClusteringType.BY_BUILDING
}

/**
 * The copy that goes into a request: text and location filters left empty are dropped, so the
 * request carries only filters that hold something.
 */
fun SearchQuery.toRequestQuery(): SearchQuery = SearchQuery.copyOf(this).apply {
    addressSubqueries = addressSubqueries?.ifEmpty { null }
    streetPhrases = streetPhrases?.ifEmpty { null }
    schoolNames = schoolNames?.ifEmpty { null }
    descriptionPhrases = descriptionPhrases?.ifEmpty { null }
    listingDetailsAllowPartialMatch = listingDetailsAllowPartialMatch?.ifEmpty { null }
    locationIds = locationIds?.ifEmpty { null }
    locations = locations?.ifEmpty { null }
}

fun SearchQuery.hasKeywordCriteria(): Boolean =
    !addressSubqueries.isNullOrEmpty() || !streetPhrases.isNullOrEmpty() || !schoolNames.isNullOrEmpty() ||
        !descriptionPhrases.isNullOrEmpty() || !listingDetailsAllowPartialMatch.isNullOrEmpty()

fun SearchQuery.hasLocationCriteria(): Boolean = !locationIds.isNullOrEmpty() || !locations.isNullOrEmpty()

/** A drawn shape or a map area (both corner points) limits the search to an area. */
fun SearchQuery.hasAreaCriteria(): Boolean = hasShape() || hasSavedBounds()

fun SearchQuery.hasShape(): Boolean = !shape.isNullOrEmpty()

fun SearchQuery.hasLocationFilter(): Boolean = hasLocationCriteria()

/** Top-level corner points or the cluster bounding box. */
fun SearchQuery.hasMapBounds(): Boolean =
    nePoint != null || swPoint != null || mapSearchProperties?.boundingBox != null

/** Both top-level corner points are set. */
fun SearchQuery.hasSavedBounds(): Boolean = nePoint != null && swPoint != null

/** The results are limited by a boundary of their own: a drawn shape or location ids. */
fun SearchQuery.hasBoundary(): Boolean = hasShape() || !locationIds.isNullOrEmpty()

/**
 * Whether the map area follows from the query rather than from the camera: a boundary, or for
 * verified (agent) users also a saved map area.
 */
fun SearchQuery.hasBoundsFilter(isVerified: Boolean): Boolean = hasBoundary() || (isVerified && hasSavedBounds())

/** The non-null fields of the query keyed by property name, for analytics events. */
fun SearchQuery.toAnalyticsMap(): Map<String, Any?> =
    queryFields()
        .mapNotNull { property -> property.get(this)?.let { property.name to it } }
        .toMap()

/** The query is already limited to a place (locations or a drawn shape), so place shortcuts do not apply. */
val SearchQuery.isFilteredOut: Boolean
    get() = hasLocationCriteria() || hasShape()
