/*
 * Lets the user choose a region and saves that choice to their person record. On creation it loads
 * the region list into regions, scoping the request to the user's people set only when the user is
 * verified. updateRegion sends the update, and a network response then triggers updateSession,
 * which refreshes the session user. saving is true while a save is in flight. It goes false after
 * the refresh succeeds, or on any error, and errors also put a string resource id in errorMessage.
 */
package com.cydevex.compass.viewmodels.more

import kotlinx.coroutines.Dispatchers
import apiv3.ClientResponse
import apiv3.gen.people.service.UpdatePersonRequest
import com.cydevex.compass.R
import com.cydevex.corelibrary.models.Region
import com.cydevex.corelibrary.models.User
import snail.Observable
import androidx.lifecycle.MutableLiveData
import unnamed.UserApi
import unnamed.RegionService
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.UserManager
import unnamed.UserUtils

class SettingsRegionSelectorViewModel(
    private val sessionManager: SessionHandler,
    private val userService: UserManager,
    private val peopleService: UserApi,
    regionService: RegionService
) : ViewModel() {

    val currentUser: User? get() = sessionManager.user
    val selectedRegionId: MutableLiveData<String?> = MutableLiveData(sessionManager.user?.regionId)
    val regions: MutableLiveData<List<Region>> = MutableLiveData(emptyList())
    val saving: Observable<Boolean> = Observable()
    val errorMessage: MutableLiveData<Int?> = MutableLiveData(null)

    init {
        // A null or unverified user sends a null peopleId.
        val peopleId = if (currentUser?.isVerified == true) currentUser?.let { UserUtils.getPeopleSet(it) } else null
        regionService.fetchRegions(peopleId = peopleId).subscribe(Dispatchers.Main,
            onNext = { data ->
                regions.value = data ?: emptyList()
            }
        )
    }

    fun updateRegion(regionId: String) {
        // Without a personId nothing is sent, and selectedRegionId keeps its old value.
        val personId = currentUser?.personId ?: return showRegionEditError()
        selectedRegionId.value = regionId
        saving.next(true)

        val req = UpdatePersonRequest()
        // also changes the session user's own person object, so the new region is set there before
        // the server answers; a null person leaves req.person null.
        req.person = sessionManager.user?.person?.also { person ->
            person.selectedRegionId = regionId
        }

        val updatePersonObserver = peopleService.updatePerson(personId, req).subscribe(Dispatchers.Main,
            onNext = { resp ->
                if (resp.source == ClientResponse.Source.NETWORK) {
                    updateSession()
                }
            },
            onError = {
                showRegionEditError()
            }
        )
        // A null subscription handle is handled as a failed save.
        if (updatePersonObserver == null) {
            showRegionEditError()
        }
    }

    fun updateSession() {
        userService.observeRefresh(keepExisting = false).subscribe(Dispatchers.Main,
            onNext = {
                saving.next(false)
            },
            onError = {
                showRegionEditError()
            }
        )
    }

    private fun showRegionEditError() {
        errorMessage.value = R.string.region_edit_error
        saving.next(false)
    }

}
