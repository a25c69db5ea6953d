package com.cydevex.compass.buildings.viewModels

import apiv3.gen.savedbuilding.service.CreateSavedBuildingRequest
import apiv3.gen.savedbuilding.service.DeleteSavedBuildingRequest
import com.cydevex.compass.R
import kotlinx.coroutines.Dispatchers
import unnamed.Disposable
import unnamed.SavedBuildingService

/**
 * Saves a building that has no saved id, or unsaves the one that has: onDone gets the new saved id
 * (null once unsaved) and the message to show (R.string.building_saved / building_unsaved). A
 * failed call leaves the saved id as it was and reports R.string.building_save_failed.
 */
internal fun SavedBuildingService.toggleSavedBuilding(
    buildingId: String,
    buildingIdSha: String?,
    savedBuildingId: String?,
    userId: String?,
    onDone: (savedId: String?, message: Int) -> Unit
): Disposable =
    if (savedBuildingId.isNullOrEmpty()) {
        val request = CreateSavedBuildingRequest(buildingId = buildingId, buildingIdSha = buildingIdSha, userId = userId)
        createSavedBuilding(request).subscribe(Dispatchers.Main, onNext = {
            onDone(it.result.savedBuilding?.savedBuildingID, R.string.building_saved)
        }, onError = {
            onDone(savedBuildingId, R.string.building_save_failed)
        })
    } else {
        val request = DeleteSavedBuildingRequest(savedBuildingId = savedBuildingId, userId = userId)
        deleteSavedBuilding(request).subscribe(Dispatchers.Main, onNext = {
            onDone(null, R.string.building_unsaved)
        }, onError = {
            onDone(savedBuildingId, R.string.building_save_failed)
        })
    }
