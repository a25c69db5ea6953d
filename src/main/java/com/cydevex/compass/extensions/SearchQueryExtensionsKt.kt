/*
 * Builds and edits SearchQuery objects for a listing search: default and past-listing queries, the
 * map viewport, clustering settings, criteria merging and active-filter reporting. The viewport
 * lives in two places, the top-level nePoint/swPoint and mapSearchProperties.boundingBox, and the
 * helpers set, copy or clear them separately. Because of this, a caller must pick the helper that
 * touches the copy it needs. combine and separate add or remove another query's text and location
 * criteria. activeFilterKeys and overrideWith read SearchQuery properties by reflection. Most
 * extensions change the receiver in place, while the factory functions return new queries.
 */
@file:JvmName("SearchQueryExtensionsKt")

package com.cydevex.compass.extensions

import apiv3.gen.common.utils.GeoBoundingBox
import apiv3.gen.common.utils.GeoLocation
import apiv3.gen.listing.CompassListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import apiv3.gen.search.search.ClusteringType
import apiv3.gen.search.search.Dimensions
import apiv3.gen.search.search.FILTER_REASON
import apiv3.gen.search.search.MapSearchProperties
import apiv3.gen.search.search.SORT_ORDER
import apiv3.gen.search.search.SearchQuery

import com.cydevex.compass.models.search.FilterWrapper
import com.cydevex.corelibrary.extensions.getMembersProperty
import com.cydevex.corelibrary.extensions.hasAreaCriteria
import com.cydevex.corelibrary.extensions.hasKeywordCriteria
import com.cydevex.corelibrary.extensions.hasLocationCriteria
import com.cydevex.corelibrary.extensions.hasShape
import com.cydevex.corelibrary.extensions.isBackendEnum
import com.cydevex.corelibrary.extensions.primitiveFilterKeys
import com.cydevex.corelibrary.models.MapConstants
import com.cydevex.corelibrary.models.ZoomLevel

import java.util.Locale
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.declaredMemberProperties
import kotlin.reflect.jvm.jvmErasure

import unnamed.GeohashMapper
import unnamed.MapCamera
import unnamed.allStatuses
import unnamed.allValues
import unnamed.isValid
import unnamed.key
import unnamed.mergeValue
import unnamed.runOrElse
import unnamed.toPropertyKey

/**
 * The clustering type set here is the one applyClusteringMode(false) restores.
 */
fun defaultSearchQuery(): SearchQuery = SearchQuery().apply {
    agentSearch = true
    latestTransactionOnly = true
    sortOrder = SORT_ORDER.LEAST_RECENT
    clusteringType = ClusteringType.BY_BUILDING
}

/**
 * Writes the camera corners to nePoint/swPoint, plus zoom and geohash tuning from GeohashMapper.
 * Only when includeClusters is true does it also fill mapSearchProperties: the box, pixel size,
 * cluster spacing and flags. A null camera clears just the two corner copies, and zoom and geohash
 * fields keep their values.
 */
fun SearchQuery.applyMapCamera(camera: MapCamera?, includeClusters: Boolean = false, showSoldsLayer: Boolean = false) {
    if (camera != null) {
        if (includeClusters) {
            // An existing mapSearchProperties is reused, so its other fields survive and only the
            // ones listed below are overwritten.
            mapSearchProperties = (mapSearchProperties ?: MapSearchProperties()).apply {
                boundingBox = (boundingBox ?: GeoBoundingBox()).apply {
                    // These GeoLocation objects are separate from the ones given to the top-level
                    // corners below.
                    nePoint = GeoLocation().apply {
                        latitude = camera.bounds.northeast.latitude
                        longitude = camera.bounds.northeast.longitude
                    }
                    swPoint = GeoLocation().apply {
                        latitude = camera.bounds.southwest.latitude
                        longitude = camera.bounds.southwest.longitude
                    }
                }
                mapContainerPixels = (mapContainerPixels ?: Dimensions()).apply {
                    width = camera.width
                    height = camera.height
                }
                minDistanceBetweenClustersInPixels = camera.minDistance
                continuousZoomLevel = true
                lazyLoading = true
                // The this. prefix picks the MapSearchProperties field; the bare name is the
                // function parameter.
                this.showSoldsLayer = showSoldsLayer
            }
        }
        nePoint = GeoLocation().apply {
            latitude = camera.bounds.northeast.latitude
            longitude = camera.bounds.northeast.longitude
        }
        swPoint = GeoLocation().apply {
            latitude = camera.bounds.southwest.latitude
            longitude = camera.bounds.southwest.longitude
        }
        zoomLevel = camera.zoom
        maxResultsForGranularClustering = GeohashMapper.maxResults(camera)

        // GeohashMapper.geohash gives a pair for the zoom: geohash length and minimum geohash
        // distance in km.
        val (geohashLength, geohashDistance) = GeohashMapper.geohash(camera.zoom)
        // The this. prefix is needed because the destructured local val shadows the property.
        this.geohashLength = geohashLength
        minGeohashDistanceInKm = geohashDistance
    } else {
        clearMapBoundingBox()
    }
}

/**
 * The box is stored only if mapSearchProperties already exists; with it null, just the top-level
 * corners change.
 */
fun SearchQuery.applyBoundingBox(boundingBox: GeoBoundingBox) {
    mapSearchProperties?.boundingBox = boundingBox
    nePoint = boundingBox.nePoint
    swPoint = boundingBox.swPoint
}

/**
 * A null source leaves this query untouched; zoom and geohash fields are never copied.
 */
fun SearchQuery.copyMapViewport(from: SearchQuery?) {
    if (from != null) {
        mapSearchProperties = from.mapSearchProperties
        nePoint = from.nePoint
        swPoint = from.swPoint
    }
}

/**
 * Lowercases every analytics key from every filter and keeps a key only if its SearchQuery
 * property, looked up through toPropertyKey, holds an active value. List values have enums turned
 * into ordinals for backend-enum keys, and an empty list becomes null. The onError branch of
 * runOrElse gives an empty list.
 */
@Suppress("UNCHECKED_CAST")
fun SearchQuery.activeFilterKeys(filters: List<FilterWrapper>): List<String> {
    return runOrElse(block = {
        filters
            .map { filter ->
                filter
                    .getAnalyticsKeys()
                    .map {
                        it.lowercase(Locale.US)
                    }
            }
            .flatten()
            .filter { analyticsKey ->
                val property = SearchQuery.getMembersProperty()[analyticsKey.toPropertyKey()]
                val value = if (property?.returnType?.jvmErasure == List::class) {
                    (SearchQuery.getMembersProperty()[analyticsKey.toPropertyKey()])?.getter?.call(this)
                        ?.let { it as? List<*> }
                        ?.let { list ->
                            list.map {
                                // if an enum is getting serialized
                                // convert it to its int value
                                if (analyticsKey.isBackendEnum()) {
                                    (it as? Enum<*>)?.ordinal
                                } else {
                                    it
                                }
                            }
                        }?.ifEmpty { null }
                } else {
                    property?.getter?.call(this)
                }

                // For market_watch_change_type, it is inactive when changeTypes has 0 or 13
                // entries. Status keys are active when their int set differs from the full status
                // set, and allstatuses is active when true. Any other key is inactive on null. A
                // Map counts when any of its value collections has an element. Anything else,
                // lists included, counts only if the key is in primitiveFilterKeys.
                return@filter when (analyticsKey) {
                    "market_watch_change_type" -> {
                        // an empty selection or all 13 change types count as inactive
                        !(changeTypes?.size == 0 || changeTypes?.size == 13)
                    }

                    "salestatuses" -> value?.let {
                        (it as? List<*>)?.map { status -> status as Int }.orEmpty().toSet()
                    } != SaleStatus.allValues()

                    "rentalstatuses" -> value?.let {
                        (it as? List<*>)?.map { status -> status as Int }.orEmpty().toSet()
                    } != RentalStatus.allStatuses()

                    "allstatuses" -> value != null && value as Boolean

                    else -> when (value) {
                        // null values are always ignored
                        null -> false
                        is Map<*, *> -> (value.values as Collection<Iterable<*>>).flatten().isNotEmpty()
                        else -> analyticsKey in SearchQuery.primitiveFilterKeys
                    }
                }
            }
    }, onError = { listOf() })
}

/**
 * Showing points only drops clustering, so geohash fields stay. Clustering again clears the
 * granular settings that applyMapCamera wrote.
 */
fun SearchQuery.applyClusteringMode(showPoints: Boolean) {
    if (showPoints) {
        clusteringType = null // Don't cluster listing on map
    } else {
        clusteringType = ClusteringType.BY_BUILDING // Cluster listings on map
        maxResultsForGranularClustering = null
        geohashLength = null
        minGeohashDistanceInKm = null
    }
}

/**
 * Removes the other query's entries from each criteria list. A null list stays null, and a list
 * emptied this way stays empty rather than becoming null. A null other removes nothing.
 */
fun SearchQuery.separate(other: SearchQuery?) {
    addressSubqueries = addressSubqueries?.toMutableList()?.minus(other?.addressSubqueries.orEmpty().toSet())
    streetPhrases = streetPhrases?.toMutableList()?.minus(other?.streetPhrases.orEmpty().toSet())
    schoolNames = schoolNames?.toMutableList()?.minus(other?.schoolNames.orEmpty().toSet())
    descriptionPhrases = descriptionPhrases?.toMutableList()?.minus(other?.descriptionPhrases.orEmpty().toSet())
    // Keys found only in other are skipped. For a shared key, values present in other are dropped,
    // then entries left with no values are removed. Example: {a:[x,y]} minus {a:[y]} gives
    // {a:[x]}. A null map here ends up as an empty map.
    listingDetailsAllowPartialMatch = listingDetailsAllowPartialMatch.orEmpty().toMutableMap().apply {
        other?.listingDetailsAllowPartialMatch.orEmpty().forEach { (key, value) ->
            if (key !in this) return@forEach
            mergeValue(key, value) { prev, incoming ->
                prev.apply {
                    values = values?.filter { incoming.values?.contains(it) == false }
                }
            }
        }
    }.filter { it.value.values.orEmpty().isNotEmpty() }
    locationIds = locationIds?.toMutableList()?.minus(other?.locationIds.orEmpty().toSet())
    // Locations are matched by key(). For each location in other, only the first match is removed.
    locations = locations?.toMutableSet()?.apply {
        other?.locations?.forEach { otherLocation ->
            find { it.key() == otherLocation.key() }?.let {
                remove(it)
            }
        }
    }?.toList()
}

/**
 * Unions each list with other's, this query's entries first and duplicates dropped; an empty
 * result becomes null. allStatuses ends up true if either query had it, and shape is taken from
 * other only when this one has none.
 */
fun SearchQuery.combine(other: SearchQuery?) {
    addressSubqueries = (addressSubqueries.orEmpty() + other?.addressSubqueries.orEmpty()).toSet().toList().ifEmpty { null }
    streetPhrases = (streetPhrases.orEmpty() + other?.streetPhrases.orEmpty()).toSet().toList().ifEmpty { null }
    schoolNames = (schoolNames.orEmpty() + other?.schoolNames.orEmpty()).toSet().toList().ifEmpty { null }
    descriptionPhrases = (descriptionPhrases.orEmpty() + other?.descriptionPhrases.orEmpty()).toSet().toList().ifEmpty { null }
    // Starts from other's map and merges this query's entries in. Values of shared keys are
    // concatenated and deduplicated.
    listingDetailsAllowPartialMatch = other?.listingDetailsAllowPartialMatch.orEmpty().toMutableMap().apply {
        listingDetailsAllowPartialMatch.orEmpty().forEach { (key, value) ->
            mergeValue(key, value) { prev, incoming ->
                prev.apply {
                    values = (values.orEmpty() + incoming.values.orEmpty()).toSet().toList()
                }
            }
        }
    }.ifEmpty { null }
    locationIds = (locationIds.orEmpty() + other?.locationIds.orEmpty()).toSet().toList().ifEmpty { null }
    locations = (locations.orEmpty() + other?.locations.orEmpty()).distinctBy { it.key() }
        .ifEmpty { null }
    allStatuses = allStatuses == true || other?.allStatuses == true
    if (shape == null) {
        shape = other?.shape
    }
}

/**
 * Gives the centre of the cluster box: latitude ne + (sw − ne)/2, longitude sw + (ne − sw)/2.
 * Example: ne 40.9 and sw 40.5 give 40.9 + (−0.4)/2 = 40.7. With no box, both are null; if only
 * one corner value is missing, the difference falls back to 0.0. The zoom falls back to
 * ZoomLevel.NEIGHBORHOOD.
 */
fun SearchQuery.toMapConstants() =
    MapConstants(
        location = com.cydevex.corelibrary.models.Location(
            latitude = (mapSearchProperties?.boundingBox?.nePoint?.latitude?.plus(
                (mapSearchProperties?.boundingBox?.swPoint?.latitude?.minus(
                    mapSearchProperties?.boundingBox?.nePoint?.latitude ?: 0.0
                ) ?: 0.0) / 2
            )), longitude =
            (mapSearchProperties?.boundingBox?.swPoint?.longitude?.plus(
                (mapSearchProperties?.boundingBox?.nePoint?.longitude?.minus(
                    mapSearchProperties?.boundingBox?.swPoint?.longitude ?: 0.0
                ) ?: 0.0) / 2
            ))
        ),
        defaultZoomLevel = (zoomLevel ?: ZoomLevel.NEIGHBORHOOD.value.toInt()).toShort()
    )

/**
 * Clears only the corner copies; zoom and geohash settings remain. Compare clearMapBounds, which
 * keeps the box.
 */
fun SearchQuery.clearMapBoundingBox() {
    nePoint = null
    swPoint = null
    mapSearchProperties?.boundingBox = null
}

/**
 * Looks only at the cluster box, so top-level corners alone still count as no bounds.
 */
fun SearchQuery.hasNoMapBounds() = mapSearchProperties?.boundingBox == null

fun SearchQuery.hasSearchCriteria() = hasKeywordCriteria() || hasLocationCriteria() || hasAreaCriteria()

/**
 * Description phrases survive unless more locations are being loaded.
 */
fun SearchQuery.clearTextFilters(isLoadingMoreLocations: Boolean) {
    addressSubqueries = null
    streetPhrases = null
    listingDetailsAllowPartialMatch = null
    locations = null
    locationIds = null
    schoolNames = null
    shape = null

    if (isLoadingMoreLocations) {
        descriptionPhrases = null
    }
}

/**
 * Leaves mapSearchProperties and its box as they are.
 */
fun SearchQuery.clearMapBounds() {
    nePoint = null
    swPoint = null
    zoomLevel = null
    geohashLength = null
    minGeohashDistanceInKm = null
    enableGeohashClusters = null
    enableDensityThresholdForGranularClustering = null
    enableMergeGeohashClusters = null
    maxResultsForGranularClustering = null
}

/**
 * Sets the same five-borough corners in both the cluster box and the top-level fields, with fixed
 * zoom, geohash length and result cap.
 */
fun newNycMapQuery() = SearchQuery().apply {
    geography = "nyc"

    zoomLevel = 13
    // bounding box for all the five boroughs
    val nePoint = GeoLocation().apply {
        latitude = 40.9176
        longitude = -73.7
    }
    val swPoint = GeoLocation().apply {
        latitude = 40.4774
        longitude = -74.2591
    }
    mapSearchProperties = (mapSearchProperties ?: MapSearchProperties()).apply {
        boundingBox = (boundingBox ?: GeoBoundingBox()).apply {
            this.nePoint = nePoint
            this.swPoint = swPoint
        }
    }
    this.nePoint = nePoint
    this.swPoint = swPoint
    geohashLength = 4
    maxResultsForGranularClustering = 69
}

/**
 * A missing box counts as valid, but missing pixel dimensions default to 0 and fail. So a query
 * with null mapSearchProperties is never valid.
 */
fun SearchQuery.isMapViewValid(): Boolean {
    val isValidBoundingBox = mapSearchProperties?.boundingBox?.isValid() ?: true
    val isValidContainerDimensions =
        (mapSearchProperties?.mapContainerPixels?.height ?: 0) > 0 && (mapSearchProperties?.mapContainerPixels?.width
            ?: 0) > 0

    return isValidBoundingBox && isValidContainerDimensions
}

/**
 * Each assignment replaces the earlier list rather than adding to it.
 */
fun SearchQuery.defaultFilters() {
    compassListingTypes = listOf(CompassListingType.PRIVATE_EXCLUSIVE)
    facetFieldNames = listOf("compassListingTypes")
    excludeConsumerSearchable = true
    includedFilters = listOf(
        FILTER_REASON.KEEP,
        FILTER_REASON.BEDROOMS,
        FILTER_REASON.BATHROOMS,
        FILTER_REASON.RENT,
        FILTER_REASON.IMAGES,
        FILTER_REASON.KEY_DETAILS,
        FILTER_REASON.FEATURES,
        FILTER_REASON.NEIGHBORHOOD,
        FILTER_REASON.RENT_TOO_LOW,
        FILTER_REASON.NO_DATE_AVAILABLE,
        FILTER_REASON.RENT_TOO_HIGH,
        FILTER_REASON.PRICE,
        FILTER_REASON.PRICE_TOO_LOW,
        FILTER_REASON.FURNISHED,
        FILTER_REASON.INTERNAL_ONLY,
        FILTER_REASON.SHORT_TERM_LEASE,
        FILTER_REASON.NON_UC_BUILDING
    )
}

/** Limits the query to private exclusives, replacing any Compass listing types it had. */
fun SearchQuery.restrictToPrivateExclusives() {
    compassListingTypes = listOf(CompassListingType.PRIVATE_EXCLUSIVE)
}

/**
 * A query with no place to search in (no location, shape or map area) gets the default map area
 * of newNycMapQuery.
 */
fun SearchQuery.useDefaultLocationIfEmpty() {
    // The NYC query supplies only the box and corners; its zoom and geohash settings are not
    // copied.
    if (!hasLocationCriteria() && !hasShape() && nePoint == null && swPoint == null &&
        mapSearchProperties?.boundingBox == null
    ) {
        copyMapViewport(newNycMapQuery())
    }
}

/**
 * Puts the corners of the cluster bounding box in order, so that the north-east corner holds the
 * larger latitude and longitude, as the backend expects.
 */
fun SearchQuery.normalizeBounds() {
    // If any corner or coordinate is missing, it returns before writing anything, so there is no
    // partial update. Example: ne (40.4, −74.2) and sw (40.9, −73.7) become ne (40.9, −73.7) and
    // sw (40.4, −74.2). The top-level corners are not touched.
    val box = mapSearchProperties?.boundingBox ?: return
    val ne = box.nePoint ?: return
    val sw = box.swPoint ?: return
    val north = maxOf(ne.latitude ?: return, sw.latitude ?: return)
    val south = minOf(ne.latitude ?: return, sw.latitude ?: return)
    val east = maxOf(ne.longitude ?: return, sw.longitude ?: return)
    val west = minOf(ne.longitude ?: return, sw.longitude ?: return)
    box.nePoint = GeoLocation().apply { latitude = north; longitude = east }
    box.swPoint = GeoLocation().apply { latitude = south; longitude = west }
}

/**
 * The base of a search for past listings (the solds layer): one row per listing, for its latest
 * transaction. Listing types, statuses, dates and bounds are set by the caller.
 */
fun pastListingsQuery(): SearchQuery = SearchQuery().apply {
    latestTransactionOnly = true
}

/**
 * Every field the other query sets (non-null) replaces this query's value; fields it leaves
 * unset keep theirs.
 */
fun SearchQuery.overrideWith(other: SearchQuery) {
    // Uses only public properties declared on SearchQuery itself, not inherited ones. Read-only
    // vals fail the KMutableProperty1 check and are skipped. A null in other never clears a value
    // here.
    SearchQuery::class.declaredMemberProperties
        .filter { it.visibility == KVisibility.PUBLIC }
        .filterIsInstance<KMutableProperty1<SearchQuery, Any?>>()
        .forEach { property -> property.get(other)?.let { property.set(this, it) } }
}
