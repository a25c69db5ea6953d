/*
 * Turns one ProcessedBuilding into everything a media gallery screen needs. Values are computed
 * once at construction: id, title, location, photo URLs, tabs and the share link. The building's
 * saved state lives in two LiveData, the saved id and tabsState, and only toggleSave's callback
 * changes them, always together. onCleared disposes the save requests.
 */
package com.cydevex.compass.buildings.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.compass.listingsAndBuildings.viewModels.MediaActivityViewModel
import com.cydevex.router.models.nav.MapParcelBoundary
import com.google.android.gms.maps.model.LatLng
import unnamed.BuildingTextFormatter
import com.cydevex.corelibrary.utils.SingleLiveEvent
import unnamed.Disposable
import unnamed.ListingAndBuildingUrlFactory
import unnamed.SavedBuildingService
import unnamed.SessionHandler

/**
 * A building's media gallery: its media tabs (selectedTab first shown), the saved state with
 * save/unsave (saveBuildingEvent tells the outcome) and the address shared for it.
 */
class BuildingMediaActivityViewModel(
    val building: ProcessedBuilding,
    selectedSha: String?,
    val selectedTab: MediaGalleryCTA,
    private val savedBuildingService: SavedBuildingService,
    sessionManager: SessionHandler,
    listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory
) : MediaActivityViewModel(sessionManager) {

    /**
     * Empty when the building has no id. The listing id, the save call and the share link fallback
     * all use it.
     */
    val buildingId: String = building.id.orEmpty()

    override val listingId: String get() = buildingId
    override var title: String? = BuildingTextFormatter.title(building)
    /**
     * A LatLng only when both latitude and longitude are present; otherwise null.
     */
    override val latLng: LatLng? =
        building.location?.let { l -> l.latitude?.let { lat -> l.longitude?.let { lng -> LatLng(lat, lng) } } }
    override val mapParcelBoundary: MapParcelBoundary? = null
    /**
     * Each media item gives its thumbnail URL, or its original URL if there is no thumbnail; items
     * with neither are skipped.
     */
    override val photoUrls: List<String> = building.buildingMedia.orEmpty().mapNotNull { it.thumbnailURL ?: it.originalURL }
    override val galleryItems: List<Any> get() = photoUrls
    override val isCtaVisible: Boolean = true
    override val tabCtas: List<MediaGalleryCTA> get() = mediaTabs
    override val selectedCta: MediaGalleryCTA get() = selectedTab
    override val isListingFlow: Boolean = false

    /** Whether the building is saved: savedBuildingId is set. */
    override val tabsState = MutableLiveData(!selectedSha.isNullOrEmpty())

    /** The saved entry's id; null while the building is not saved. */
    val savedBuildingId: LiveData<String?> = MutableLiveData(selectedSha)

    /**
     * Carries the outcome's string resource, delivered once.
     */
    val saveBuildingEvent = SingleLiveEvent<Int>()

    /** Photos first when the building has media, then the map and street view. */
    val mediaTabs: List<MediaGalleryCTA> =
        listOfNotNull(MediaGalleryCTA.PHOTOS.takeIf { !building.buildingMedia.isNullOrEmpty() }, MediaGalleryCTA.MAP, MediaGalleryCTA.STREET_VIEW)

    /**
     * Uses the building's page link when it has one. Otherwise the link is built from the SHA id,
     * falling back to buildingId, which may be empty.
     */
    val shareUrl: String = building.pageLink ?: listingAndBuildingUrlFactory.buildUrl(building.buildingIdSHA ?: buildingId)

    private val subscriptions = ArrayList<Disposable>()

    fun toggleSave() {
        // Sends the current saved id, which is null while not saved, along with the user's person
        // id.
        subscriptions += savedBuildingService.toggleSavedBuilding(
            buildingId, building.buildingIdSHA, savedBuildingId.value, sessionManager.user?.personId
        ) { savedId, message ->
            (savedBuildingId as MutableLiveData).value = savedId
            // tabsState follows the new id, so the two never disagree.
            tabsState.value = !savedId.isNullOrEmpty()
            saveBuildingEvent.value = message
        }
    }

    /**
     * Disposes every save subscription before the base class clears.
     */
    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }
}
