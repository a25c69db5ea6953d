/*
 * Each load's state goes into buildingsState, and buildings() exposes it read-only. init,
 * refresh() and onCleared all work on the same subscriptions list, so at most one load is in
 * flight and clearing the view model cancels it.
 */
package com.cydevex.compass.buildings.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsRequest
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.User
import kotlinx.coroutines.Dispatchers
import unnamed.BuildingTranslationService
import unnamed.Buildings
import unnamed.Disposable

/**
 * The buildings the signed-in user saved. They load when the view model is built and again on
 * refresh; buildings() goes through loading, then success with the list or error.
 */
class SavedBuildingsViewModel(
    private val buildingService: BuildingTranslationService,
    private val userManager: User?
) : ViewModel() {

    private val buildingsState = MutableLiveData<Resource<List<Buildings>>>()
    private val subscriptions = ArrayList<Disposable>()

    init {
        refresh()
    }

    fun buildings(): LiveData<Resource<List<Buildings>>> = buildingsState

    fun user(): User? = userManager

    fun refresh() {
        // Earlier loads are disposed before a new one starts, so a slower, older response cannot
        // overwrite the state of the newer load.
        subscriptions.forEach { it.dispose() }
        subscriptions.clear()
        buildingsState.value = Resource.loading()
        // With no user, userId is set to null and the request still goes out.
        val request = TranslationLoadSavedBuildingsRequest().apply { userId = userManager?.personId }
        // A response without a buildings list gives success with an empty list, not an error. Each
        // item is wrapped in Buildings.
        subscriptions += buildingService.listSavedBuildings(request).subscribe(Dispatchers.Main, onNext = { response ->
            buildingsState.value = Resource.success(response.result.buildings.orEmpty().map { Buildings(it) })
        }, onError = {
            buildingsState.value = Resource.error(it)
        })
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }
}
