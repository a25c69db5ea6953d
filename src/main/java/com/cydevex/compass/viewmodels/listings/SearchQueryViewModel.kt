/*
 * Holds a mutable SearchQuery together with the map state built around it: loaded shape locations,
 * school and school-district marker maps, and two marker LiveData lists. School markers are
 * indexed both ways (id to marker and marker to id), so the add and remove methods touch both maps
 * to keep them paired. filterNewMarkers fills schoolsLayerMarkers with markers whose location is
 * not already known. updateSchoolsLayer then merges its input, the known school and district
 * markers and that layer into mapMarkerViewModels, so filtering before merging decides what the
 * layer adds. Shapes sit in a NotificationPreference set that is changed either in place or by
 * update with a new set.
 */
package com.cydevex.compass.viewmodels.listings

import androidx.lifecycle.LiveData

import apiv3.gen.gisservice.gisservice.LocationEntity
import apiv3.gen.listing.ListingType
import apiv3.gen.search.search.SearchQuery

import com.cydevex.compass.extensions.clearMapBoundingBox
import com.cydevex.compass.services.search.SearchFilterService
import com.cydevex.corelibrary.extensions.hasMapBounds
import com.cydevex.corelibrary.models.User
import com.cydevex.uilibrary.viewmodels.MapMarkerViewModel

import androidx.lifecycle.MutableLiveData
import unnamed.NotificationPreference
import androidx.lifecycle.ViewModel
import unnamed.SearchPersistenceService
import unnamed.SessionHandler

class SearchQueryViewModel(
        private var searchQuery: SearchQuery,
        private val sessionManager: SessionHandler,
        private val filterService: SearchFilterService,
        private val searchPersistenceService: SearchPersistenceService
) : ViewModel() {

    private var shape: String? = null
    private var extraMarkers: List<MapMarkerViewModel>? = null

    private val listingsState = NotificationPreference(setOf<SearchQuery>())
    private val shapesState = NotificationPreference(mutableSetOf<LocationEntity>())
    val schoolIdToMarkerMap          by lazy { HashMap<String, MapMarkerViewModel>() }
    val schoolMarkerToIdMap          by lazy { HashMap<MapMarkerViewModel, String>() }
    val schoolDistrictIdMarkersMap   by lazy { HashMap<String, MapMarkerViewModel>() }
    val schoolOrSchoolDistrictMarkerState by lazy { NotificationPreference<MapMarkerViewModel?>(null) }
    val schoolsLayerMarkers         by lazy { MutableLiveData<List<MapMarkerViewModel>>() }

    val mapMarkerViewModels by lazy { MutableLiveData<List<MapMarkerViewModel>>() }

    init {
        // Defaults the listing type only when the query arrives without one. It uses the first
        // listing type of the user's region, or SALES when there is no user, region or type. This
        // runs once, at construction.
        searchQuery.listingTypes = searchQuery.listingTypes ?: listOf(getUser()?.region?.listingTypes?.firstOrNull() ?: ListingType.SALES)
    }

    fun getSearchQuery(): SearchQuery = searchQuery

    /**
     * A query passed here replaces the current one as is; its listing types are not defaulted the
     * way the constructor's query is.
     */
    fun setSearchQuery(searchQuery: SearchQuery) {
        this.searchQuery = searchQuery
    }

    fun removeSchoolDistrictMarker(id: String?) {
        schoolDistrictIdMarkersMap.remove(id)
    }

    /**
     * Returns the id taken from the reverse map; for an unknown marker that id is null, and the
     * second remove then looks up a null key.
     */
    fun removeSchoolMarker(marker: MapMarkerViewModel): String? {
        val schoolId = schoolMarkerToIdMap.remove(marker)
        schoolIdToMarkerMap.remove(schoolId)
        return schoolId
    }

    fun removeSchoolById(schoolId: String?) {
        val markerVm: MapMarkerViewModel? = schoolIdToMarkerMap.remove(schoolId)
        schoolMarkerToIdMap.remove(markerVm)
    }

    /**
     * Removes from the current set in place rather than passing a new set to update. The marker
     * key is value when given, else the id in decimal: id 42 with a null value removes key "42"
     * from both the school and district maps.
     */
    fun removeShape(id: Long, value: String?, removeMarkers: Boolean) {
        shapesState.value.removeAll { it.id == id }
        if (removeMarkers) {
            val key = value ?: id.toString()
            removeSchoolById(key)
            removeSchoolDistrictMarker(key)
        }
    }

    fun getSavedSearchCount(): Int {
        // A null count from the persistence service is reported as 0.
        return searchPersistenceService.getFilterCount() ?: 0
    }

    /**
     * Empties shapes and all three marker maps, but leaves the query, both marker LiveData lists
     * and schoolOrSchoolDistrictMarkerState unchanged.
     */
    fun clearAll() {
        shapesState.update(mutableSetOf())
        schoolIdToMarkerMap.clear()
        schoolMarkerToIdMap.clear()
        schoolDistrictIdMarkersMap.clear()
    }

    /**
     * Clearing the shape (null) also strips any map bounding box from the query; a non-null shape
     * leaves existing bounds alone.
     */
    fun setShape(shape: String?) {
        this.shape = shape
        searchQuery.shape = shape

        val queryHasBounds = searchQuery.hasMapBounds()

        if (shape == null && queryHasBounds) {
            searchQuery.clearMapBoundingBox()
        }
    }

    /**
     * Builds the list in order: given locations, known school markers, district markers, then the
     * current schools layer; null locations add nothing. Nothing is de-duplicated, so a marker
     * held by two sources appears twice.
     */
    fun updateSchoolsLayer(locations: List<MapMarkerViewModel>?) {
        extraMarkers = locations

        val schoolsQueryMarkers = mapMarkerViewModels
        val markerList = mutableListOf<MapMarkerViewModel>()

        if (locations != null) {
            markerList.addAll(locations)
        }

        markerList.addAll(schoolIdToMarkerMap.values)
        markerList.addAll(schoolDistrictIdMarkersMap.values)

        // The layer has no value until filterNewMarkers or clearSchoolsLayer sets one, and is
        // skipped until then.
        schoolsLayerMarkers.value?.let { markerList.addAll(it) }
        schoolsQueryMarkers.value = markerList.toList()
    }

    fun filterNewMarkers(markerViewModels: List<MapMarkerViewModel>) {
        val schoolsLayerMarkersList = schoolsLayerMarkers
        val newMarkerViewModels = mutableListOf<MapMarkerViewModel>()

        // A marker is dropped when its location equals the location of any marker already in the
        // reverse map; the result replaces the layer rather than adding to it.
        markerViewModels.forEach {
            // Locations of the school markers that are already known
            val existingLocations = schoolMarkerToIdMap.keys.map { it.location }
            // If the existing set has that location, we can exclude the marker
            if (!existingLocations.contains(it.location)) {
                // Otherwise, add it
                newMarkerViewModels.add(it)
            }
        }
        schoolsLayerMarkersList.value = newMarkerViewModels
    }

    fun getMapMarkerLiveData(): LiveData<*> = mapMarkerViewModels
    fun getListingsStateLiveData(): NotificationPreference<Set<SearchQuery>> = listingsState
    fun getSchoolsLayerLiveData(): LiveData<*> = schoolsLayerMarkers

    fun getShapesStateValue(): NotificationPreference<MutableSet<LocationEntity>> = shapesState

    /**
     * The key is the district id in decimal. Only the first insertion for a key (put returns null)
     * publishes the marker to schoolOrSchoolDistrictMarkerState; a replacement swaps the marker
     * without publishing.
     */
    fun addSchoolDistrictMarker(districtId: Long, schoolDistrictMarkerViewModel: MapMarkerViewModel) {
        val putResult = schoolDistrictIdMarkersMap.put(districtId.toString(), schoolDistrictMarkerViewModel)
        if (putResult == null) {
            schoolOrSchoolDistrictMarkerState.update(schoolDistrictMarkerViewModel)
        }
    }

    /**
     * Publishes only on the first insertion for an id, like districts, but the reverse map entry
     * is written on every call.
     */
    fun addSchoolMarker(schoolId: Long, schoolMarkerViewModel: MapMarkerViewModel) {
        val putResult = schoolIdToMarkerMap.put(schoolId.toString(), schoolMarkerViewModel)
        if (putResult == null) {
            schoolOrSchoolDistrictMarkerState.update(schoolMarkerViewModel)
        }
        schoolMarkerToIdMap.put(schoolMarkerViewModel, schoolId.toString())
    }

    /**
     * Adds into the current set in place, then de-duplicates by id and hands update a new set
     * object.
     */
    fun addShapeLocations(locations: List<LocationEntity>) {
        val shapeLocations = shapesState.value
        shapeLocations.addAll(locations)

        // The de-duplicated result, keeping the first entry for each id, is stored
        val distinctLocations = shapeLocations.distinctBy { it.id }.toMutableSet()

        shapesState.update(distinctLocations)
    }

    fun clearSchoolsLayer() {
        schoolsLayerMarkers.value = emptyList()
    }

    fun getListingType(): ListingType? =
        searchQuery.listingTypes?.firstOrNull()

    /**
     * Gives an empty string when no loaded shape has this id or its name is null.
     */
    fun getShapeName(id: Long): String {
        val match: LocationEntity? = shapesState.value.firstOrNull { it.id == id }

        return match?.name ?: ""
    }

    /**
     * Adds the location to the query's location ids, once. The value (the marker key) and the
     * name of the token that chose it are not kept here; the shape loaded for the id carries the
     * name.
     */
    fun selectLocation(locationId: Long, value: String?, name: String?) {
        val ids = searchQuery.locationIds.orEmpty()
        if (locationId !in ids) {
            // A null id list counts as empty and new ids are appended in order: [5] selecting 7
            // becomes [5, 7], and selecting 5 again leaves it unchanged.
            searchQuery.locationIds = ids + locationId
        }
    }

    /** Drops the page window (size and start) from the query, so the next load starts over. */
    fun resetPagination() {
        searchQuery.num = null
        searchQuery.start = null
    }

    fun getSchoolIdForMarker(marker: MapMarkerViewModel): String? {
        // Null when the marker was never registered through addSchoolMarker or has since been
        // removed.
        return schoolMarkerToIdMap[marker]
    }

    fun getUser(): User? = sessionManager.user
}
