package com.cydevex.compass.viewmodels.listings

import androidx.lifecycle.MutableLiveData
import apiv3.gen.listing.ListingType
import apiv3.gen.listing.RentalStatus
import apiv3.gen.listing.SaleStatus
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.R
import com.cydevex.compass.models.ListUpdateInfo
import com.cydevex.corelibrary.extensions.copyOf
import com.cydevex.corelibrary.models.search.SearchMinMax
import com.cydevex.corelibrary.models.search.SearchMultiSelectType
import com.cydevex.corelibrary.utils.SingleLiveEvent
import snail.Observable
import unnamed.BaseViewModel
import unnamed.Cell
import unnamed.SearchPersistenceService

/**
 * The consumer filters screen (ConsumerSearchFilterActivity): the filter rows of the buy and the
 * rent tab, each row writing its choice into the search query, the two map layers, and the
 * applied query sent back to the screen that opened it.
 */
class ConsumerSearchFilterViewModel(
    searchQuery: SearchQuery,
    isSchoolsLayerEnabled: Boolean,
    isFloodZonesLayerEnabled: Boolean,
    private val compassSearchService: SearchPersistenceService
) : BaseViewModel() {

    /** The tabs, in page order: buy, then rent. */
    val listingTypes = listOf(ListingType.SALES, ListingType.LISTING)

    /** The tab's listing type; a query of another type (or none) opens on buy. */
    var listingType: ListingType =
        searchQuery.listingTypes?.firstOrNull()?.takeIf { it in listingTypes } ?: ListingType.SALES
        private set

    var isSchoolsLayerEnabled = isSchoolsLayerEnabled
        private set
    var isFloodZonesLayerEnabled = isFloodZonesLayerEnabled
        private set

    private var query = SearchQuery.copyOf(searchQuery)

    /** What the screen started with, to tell whether the user changed anything. */
    private val initialFilters = filterValues(query)
    private val initialListingType = listingType
    private val initialLayers = isSchoolsLayerEnabled to isFloodZonesLayerEnabled

    private val cells = mutableListOf<Cell>()

    /** A row to redraw (type 2: changed) on the shown page. */
    val listUpdateEvent = SingleLiveEvent<ListUpdateInfo>()

    /** Whether any filter is set, so that reset has something to do. */
    val resetEnabledState = MutableLiveData(false)

    /** The query as it stands after each change, to count its listings. */
    val searchQueryChanges = MutableLiveData<SearchQuery?>()

    /** The listing type after a tab change or a reset; the rows are rebuilt for it. */
    val listingTypeChanges = Observable<ListingType>()

    /** The query the user applied. */
    val appliedSearchQuery = Observable<SearchQuery>()

    /** The query with every filter of this screen cleared, the location kept. */
    val defaultFilters: SearchQuery
        get() = SearchQuery.copyOf(query).apply {
            minPrice = null
            maxPrice = null
            minRent = null
            maxRent = null
            minBedrooms = null
            maxBedrooms = null
            minBathrooms = null
            maxBathrooms = null
            minSquareFootage = null
            maxSquareFootage = null
            saleStatuses = null
            rentalStatuses = null
        }

    /** The filters set for the shown listing type (a range counts once, either end set). */
    val activeFiltersCount: Int
        get() {
            val rentals = listingType != ListingType.SALES
            return listOf(
                if (rentals) query.minRent != null || query.maxRent != null else query.minPrice != null || query.maxPrice != null,
                query.minBedrooms != null || query.maxBedrooms != null,
                query.minBathrooms != null || query.maxBathrooms != null,
                query.minSquareFootage != null || query.maxSquareFootage != null,
                if (rentals) !query.rentalStatuses.isNullOrEmpty() else !query.saleStatuses.isNullOrEmpty()
            ).count { it }
        }

    init {
        buildCells()
        onFiltersChanged()
    }

    /** The rows of the shown tab; the list is the same object for the life of this view model. */
    fun cellModels(): List<Cell> = cells

    fun selectListingType(type: ListingType) {
        listingType = type
    }

    /** Rebuilds the rows for the selected listing type and counts its listings. */
    fun onListingTypeChanged() {
        buildCells()
        listingTypeChanges.next(listingType)
        onFiltersChanged()
    }

    fun hasFilterChanges(): Boolean =
        filterValues(query) != initialFilters || listingType != initialListingType ||
            (isSchoolsLayerEnabled to isFloodZonesLayerEnabled) != initialLayers

    /** Takes the filters of [filters] (see [defaultFilters]) and shows them. */
    fun resetFilters(filters: SearchQuery) {
        query = SearchQuery.copyOf(filters)
        buildCells()
        listingTypeChanges.next(listingType)
        onFiltersChanged()
    }

    /** Sends the query, for the selected listing type, to the screen that opened the filters. */
    fun applyFilters() {
        compassSearchService.setFilterCount(activeFiltersCount)
        appliedSearchQuery.next(currentQuery())
    }

    /** The query for the selected listing type: each tab keeps its own price range, the other's is left out. */
    private fun currentQuery() = SearchQuery.copyOf(query).apply {
        listingTypes = listOf(listingType)
        if (listingType != ListingType.SALES) { minPrice = null; maxPrice = null } else { minRent = null; maxRent = null }
    }

    private fun onFiltersChanged() {
        searchQueryChanges.value = currentQuery()
        resetEnabledState.value = activeFiltersCount > 0
    }

    private fun filterValues(q: SearchQuery): List<Any?> = listOf(
        q.minPrice, q.maxPrice, q.minRent, q.maxRent, q.minBedrooms, q.maxBedrooms,
        q.minBathrooms, q.maxBathrooms, q.minSquareFootage, q.maxSquareFootage,
        q.saleStatuses, q.rentalStatuses
    )

    private fun buildCells() {
        cells.forEach { it.updates.removeSubscribers() }
        cells.clear()
        val rentals = listingType != ListingType.SALES
        if (rentals) {
            cells += rangeCell(SearchMinMax.RENT_PRICE, R.string.consumer_filters_price_min_max, query.minRent, query.maxRent) { min, max ->
                query.minRent = min
                query.maxRent = max
            }
        } else {
            cells += rangeCell(SearchMinMax.BUY_PRICE, R.string.agent_filters_price_min_max, query.minPrice, query.maxPrice) { min, max ->
                query.minPrice = min
                query.maxPrice = max
            }
        }
        cells += rangeCell(SearchMinMax.BEDROOMS, R.string.beds, query.minBedrooms, query.maxBedrooms) { min, max ->
            query.minBedrooms = min
            query.maxBedrooms = max
        }
        cells += rangeCell(SearchMinMax.BATHROOM, R.string.baths, query.minBathrooms, query.maxBathrooms) { min, max ->
            query.minBathrooms = min
            query.maxBathrooms = max
        }
        val statusType = if (rentals) SearchMultiSelectType.RENTAL_STATUS else SearchMultiSelectType.SALE_STATUS
        cells += Cell(
            Cell.Type.MultiSelect(statusType),
            titleRes = R.string.search_status_picker_default_title,
            value = if (rentals) query.rentalStatuses else query.saleStatuses
        ).also { cell ->
            cell.updates.subscribe(onNext = { values ->
                val chosen = values as? List<*> ?: emptyList<Any>()
                if (rentals) {
                    query.rentalStatuses = chosen.filterIsInstance<RentalStatus>().ifEmpty { null }
                } else {
                    query.saleStatuses = chosen.filterIsInstance<SaleStatus>().ifEmpty { null }
                }
                onFiltersChanged()
            })
        }
        cells += rangeCell(SearchMinMax.SQUARE_FOOTAGE, R.string.consumer_filters_square_footage_min_max, query.minSquareFootage, query.maxSquareFootage) { min, max ->
            query.minSquareFootage = min
            query.maxSquareFootage = max
        }
        cells += Cell(Cell.Type.Header, titleRes = R.string.consumer_filters_map_layers)
        val schools = Cell(Cell.Type.Binary, titleRes = R.string.filters_schools, value = isSchoolsLayerEnabled)
        val floodZones = Cell(Cell.Type.Binary, titleRes = R.string.filters_flood_zones, value = isFloodZonesLayerEnabled)
        cells += schools
        cells += floodZones
        // The schools and flood zones layers exclude each other: turning one on turns the other off.
        schools.updates.subscribe(onNext = {
            isSchoolsLayerEnabled = it == true
            if (isSchoolsLayerEnabled && isFloodZonesLayerEnabled) {
                isFloodZonesLayerEnabled = false
                floodZones.value = false
                listUpdateEvent.value = ListUpdateInfo(2, cells.indexOf(floodZones))
            }
        })
        floodZones.updates.subscribe(onNext = {
            isFloodZonesLayerEnabled = it == true
            if (isFloodZonesLayerEnabled && isSchoolsLayerEnabled) {
                isSchoolsLayerEnabled = false
                schools.value = false
                listUpdateEvent.value = ListUpdateInfo(2, cells.indexOf(schools))
            }
        })
    }

    /**
     * A min/max row. The open ends of the spinners ("No Min" is 0, "No Max" the largest Double)
     * are written to the query as no bound (null).
     */
    private fun rangeCell(
        minMax: SearchMinMax,
        titleRes: Int,
        min: Double?,
        max: Double?,
        write: (Double?, Double?) -> Unit
    ) = Cell(Cell.Type.MinMax(minMax), titleRes = titleRes, value = Pair(min, max)).also { cell ->
        cell.updates.subscribe(onNext = { range ->
            val (newMin, newMax) = range as? Pair<*, *> ?: return@subscribe
            write(
                (newMin as? Double)?.takeIf { it != minMax.minValues.first() },
                (newMax as? Double)?.takeIf { it != minMax.maxValues.last() }
            )
            onFiltersChanged()
        })
    }
}
