/*
 * Exposes the repository's selected deal to the UI and lets the user accept or decline its
 * invitation. Both actions read the deal's current LiveData value, call the repository inside
 * viewModelScope, then send an analytics event once that call returns, so they act only after the
 * deal has been observed and loaded.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Analytics

class ClientInvitationViewModel(
    private val userId: String?,
    private val clientDealsRepository: ClientDealsRepository
): ViewModel() {

    /**
     * The one-hour timeout keeps the upstream flow collected that long after the last observer
     * leaves, so value stays current across short UI gaps.
     */
    val dealLiveData = clientDealsRepository.selectedDeal
         .asLiveData(timeoutInMs = 60 * 60 * 1000)

    /**
     * Does nothing until a loaded deal has an id and a user id exists.
     */
    fun acceptInvite() {
        dealLiveData.value?.let {
            if(it.id == null) return
            userId?: return
            viewModelScope.launch {
                clientDealsRepository.acceptInvitation(it.id,userId)
                Analytics.trackEvent(eventCategory = "client_dashboard", eventAction = "accepted", eventLabel = "client_dashboard", accountName = userId, agentSellerId = it.id, clientDashboardType = null)
            }
        }
    }

    /**
     * Returns the launched Job so callers can wait for the decline, or null when no deal id is
     * loaded; unlike accept, a missing user id is sent as an empty string.
     */
    fun declineInvite(): Job? {
        val dealId = dealLiveData.value?.id?:return null
        return viewModelScope.launch {
            clientDealsRepository.declineInvitation(dealId)
            Analytics.trackEvent(eventCategory = "client_dashboard", eventAction = "skipped", eventLabel = "client_dashboard", accountName = userId ?: "", agentSellerId = dealId, clientDashboardType = null)
        }
    }
}
