/*
 * Builds the building view models for CompassViewModelFactory: saved buildings, building detail,
 * its media gallery, saved-building notification settings and the map building view. Each call
 * makes a new view model from services requested from dataProvider, the sessionManager or its
 * user, and, where links are needed, a ListingAndBuildingUrlFactory built from the endpoint
 * manager's baseUrl at that moment.
 */
package com.cydevex.compass.factories

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.buildings.viewModels.BuildingDetailViewModel
import com.cydevex.compass.buildings.viewModels.BuildingMediaActivityViewModel
import com.cydevex.compass.buildings.viewModels.SavedBuildingsNotificationSettingViewModel
import com.cydevex.compass.buildings.viewModels.SavedBuildingsViewModel
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.compass.viewmodels.map.BuildingViewModel
import unnamed.BuildingDetailTab
import unnamed.ListingAndBuildingUrlFactory

// CompassViewModelFactory's builders for the Buildings view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.savedBuildingsViewModel(): SavedBuildingsViewModel {
    // Receives sessionManager.user, not the session manager itself.
    return SavedBuildingsViewModel(
        buildingService = dataProvider.createBuildingTranslationService(),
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
    // address is passed as propertyAddress; resources come from the application context, not from
    // an activity.
    return BuildingDetailViewModel(
        buildingId = buildingId,
        isMySaved = isMySaved,
        propertyAddress = address,
        cityStateZip = cityStateZip,
        tab = tab,
        authenticatedUser = sessionManager,
        buildingService = dataProvider.createBuildingTranslationService(),
        savedSearchesNotificationsService = dataProvider.createSavedBuildingService(),
        listingAndBuildingUrlFactory = ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
        resources = coreLibraryFactory.applicationContext.resources
    )
}

/**
 * selectedSha may be null; building and selectedTab are required.
 */
fun CompassViewModelFactory.buildingMediaActivityViewModel(
    building: ProcessedBuilding,
    selectedSha: String?,
    selectedTab: MediaGalleryCTA
): BuildingMediaActivityViewModel {
    // Arguments are positional and must stay in the constructor's parameter order: building,
    // selection, tab, then the services.
    return BuildingMediaActivityViewModel(
        building,
        selectedSha,
        selectedTab,
        dataProvider.createSavedBuildingService(),
        sessionManager,
        ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl)
    )
}

/**
 * Expression body, so the return type is inferred from the constructor; only the saved-building
 * service is passed.
 */
fun CompassViewModelFactory.savedBuildingsNotificationSettingViewModel() = SavedBuildingsNotificationSettingViewModel(
    savedBuildingsService = dataProvider.createSavedBuildingService()
)

/**
 * query may be null. Each call gets its own ListingAndBuildingUrlFactory.
 */
fun CompassViewModelFactory.buildingViewModel(query: SearchQuery?) = BuildingViewModel(query, sessionManager, dataProvider.createListingRelationsService(), ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl))
