/*
 * AppComponent shortcuts that get viewModelFactory() and call the matching factory extension with
 * the caller's arguments unchanged.
 */
package unnamed

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.factories.buildingViewModel
import com.cydevex.compass.factories.buildingMediaActivityViewModel
import com.cydevex.compass.factories.savedBuildingsNotificationSettingViewModel
import com.cydevex.compass.factories.savedBuildingsViewModel
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA

fun AppComponent.savedBuildingsViewModel() = viewModelFactory().savedBuildingsViewModel()

fun AppComponent.savedBuildingsNotificationSettingViewModel() =
    viewModelFactory().savedBuildingsNotificationSettingViewModel()

/**
 * selectedSha may be null and is passed on as is, next to the required building and selectedTab.
 */
fun AppComponent.buildingMediaActivityViewModel(
    building: ProcessedBuilding,
    selectedSha: String?,
    selectedTab: MediaGalleryCTA
) = viewModelFactory().buildingMediaActivityViewModel(building, selectedSha, selectedTab)

/**
 * A null query is forwarded unchanged, and nothing here substitutes a default.
 */
fun AppComponent.buildingViewModel(query: SearchQuery?) = viewModelFactory().buildingViewModel(query)
