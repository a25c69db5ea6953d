package com.cydevex.compass.factories

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import com.cydevex.compass.buildings.viewModels.BuildingDetailViewModel
import com.cydevex.compass.buildings.viewModels.BuildingMediaActivityViewModel
import com.cydevex.compass.buildings.viewModels.SavedBuildingsNotificationSettingViewModel
import com.cydevex.compass.buildings.viewModels.SavedBuildingsViewModel
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import unnamed.BuildingDetailTab
import unnamed.ConnectivityObserver

// CompassViewModelFactory's builders for the Buildings view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.savedBuildingsViewModel(): SavedBuildingsViewModel {
    return SavedBuildingsViewModel(
        buildingService = dataProvider.buildingService(),
        userManager = sessionManager.user
    )
}

/**
 * address, cityStateZip and tab are optional. Only buildingId and isMySaved are required.
 */
fun CompassViewModelFactory.buildingDetailViewModel(
    buildingId: String,
    isMySaved: Boolean,
    address: String?,
    cityStateZip: String?,
    tab: BuildingDetailTab?
): BuildingDetailViewModel {
    return BuildingDetailViewModel(
        buildingId = buildingId,
        isMySaved = isMySaved,
        propertyAddress = address,
        cityStateZip = cityStateZip,
        tab = tab,
        authenticatedUser = sessionManager,
        buildingService = dataProvider.buildingService(),
        savedSearchesNotificationsService = dataProvider.savedBuildingsService(),
        connected = ConnectivityObserver(coreLibraryFactory.authConfig())
    )
}

fun CompassViewModelFactory.buildingMediaActivityViewModel(
    building: ProcessedBuilding,
    selectedSha: String?,
    selectedTab: MediaGalleryCTA
): BuildingMediaActivityViewModel {
    return BuildingMediaActivityViewModel(
        building,
        selectedSha,
        selectedTab,
        dataProvider.savedBuildingsService(),
        sessionManager,
        ConnectivityObserver(coreLibraryFactory.authConfig())
    )
}

fun CompassViewModelFactory.savedBuildingsNotificationSettingViewModel() = SavedBuildingsNotificationSettingViewModel(
    savedBuildingsService = dataProvider.savedBuildingsService()
)
