package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.AnalyticsTracker

class ClientInvitationViewModel(
    private val invitationId: String?,
    private val clientDealsRepository: ClientDealsRepository
): ViewModel() {

    /**
     * Keeps the upstream flow collected for one hour (60 * 60 * 1000 ms) after the last observer
     * stops.
     */
    val dealLiveData = clientDealsRepository.selectedDeal
         .asLiveData(timeoutInMs = 60 * 60 * 1000)

    /**
     * Does nothing until a loaded deal has an id and an invitation id exists.
     */
    fun acceptInvite() {
        dealLiveData.value?.let {
            if(it.id == null) return
            invitationId?: return
            viewModelScope.launch {
                clientDealsRepository.acceptInvitation(it.id,invitationId)
                AnalyticsTracker.trackEvent("client_dashboard", "accepted","client_dashboard",invitationId, it.id, dealLiveData.value?.owner?.personID ?:"")
            }
        }
    }

    /**
     * Null when no deal id is loaded; otherwise the launched job.
     */
    fun declineInvite(): Job? {
        val dealId = dealLiveData.value?.id?:return null
        return viewModelScope.launch {
            clientDealsRepository.declineInvitation(dealId)
            AnalyticsTracker.trackEvent("client_dashboard", "skipped","client_dashboard",invitationId?:"", dealId, dealLiveData.value?.owner?.personID ?:"")
        }
    }
}
