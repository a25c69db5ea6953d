package com.cydevex.compass.buildings.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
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
    private val sessionManager: SessionHandler,
    listingAndBuildingUrlFactory: ListingAndBuildingUrlFactory
) : ViewModel() {

    val buildingId: String = building.id.orEmpty()

    /** The saved entry's id; null while the building is not saved. */
    val savedBuildingId: LiveData<String?> = MutableLiveData(selectedSha)

    val saveBuildingEvent = SingleLiveEvent<Int>()

    /** Photos first when the building has media, then the map and street view. */
    val mediaTabs: List<MediaGalleryCTA> =
        listOfNotNull(MediaGalleryCTA.PHOTOS.takeIf { !building.buildingMedia.isNullOrEmpty() }, MediaGalleryCTA.MAP, MediaGalleryCTA.STREET_VIEW)

    val shareUrl: String = building.pageLink ?: listingAndBuildingUrlFactory.buildUrl(building.buildingIdSHA ?: buildingId)

    private val subscriptions = ArrayList<Disposable>()

    fun toggleSave() {
        subscriptions += savedBuildingService.toggleSavedBuilding(
            buildingId, building.buildingIdSHA, savedBuildingId.value, sessionManager.user?.personId
        ) { savedId, message ->
            (savedBuildingId as MutableLiveData).value = savedId
            saveBuildingEvent.value = message
        }
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }
}
