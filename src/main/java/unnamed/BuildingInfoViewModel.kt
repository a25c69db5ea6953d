package unnamed

import androidx.lifecycle.ViewModel

/** A building's information screen: the building it shows and the service it loads from. */
class BuildingInfoViewModel(
    val buildingID: String,
    private val buildingService: BuildingTranslationService
) : ViewModel()
