/*
 * Links the current user to an agent for branding, and loads that agent's public profile for
 * display. connectAgent branches on whether the session user is an agent. Agent users send a put
 * request marked as a mobile invite. Other users have the agent id stored in global settings and
 * the agent's public profile fetched. Both paths put the resulting profile into the session's
 * pending state and report progress through a new LiveData. refreshAgentDetails instead uses the
 * constructor's agentId to drive loadingState, agentDetails and errorState.
 */
package com.cydevex.compass.agentbranding.viewmodel

import androidx.lifecycle.LiveData
import apiv3.gen.acs.models.ConnectionSource
import apiv3.gen.acs.service.PutBrandingAgentRequest
import apiv3.gen.acs.service.PutBrandingAgentResponse
import apiv3.gen.people.service.GetPublicProfileRequest
import apiv3.gen.people.service.GetPublicProfileResponse
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import com.cydevex.corelibrary.utils.ApiStatus
import unnamed.AccountApi
import androidx.lifecycle.MutableLiveData
import unnamed.PendingState
import unnamed.UserApi
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.isTrue

class OverwriteAgentBrandingViewModel(
  private val agentId: String?,
  private val peopleService: UserApi,
  private val settings: CompassSettings,
  private val acsService: AccountApi,
  private val sessionManager: SessionHandler,
) : ViewModel() {
  /**
   * Read from the session on every access, so each call uses whoever is signed in at that moment.
   */
  private val currentUser: User?
    get() = sessionManager.user

  val agentDetails = MutableLiveData<Any?>()
  val errorState = MutableLiveData<Boolean>()
  val loadingState = MutableLiveData(false)

  fun connectAgent(agentId: String): LiveData<ApiStatus> {
    val _status = MutableLiveData(ApiStatus.PENDING)
    if ((currentUser?.isAgent).isTrue()) {
      val body =
        PutBrandingAgentRequest().apply {
          this.agentID = agentId
          connectionSource = ConnectionSource.MOBILE_INVITE
        }
      // On success the saved id is cleared first, then the status moves to SUCCESS and the
      // returned agent profile becomes the session's pending state.
      acsService.putBrandingAgent(body).subscribe(
        onNext = {
          clearSavedAgentId()
          _status.setValue(ApiStatus.SUCCESS)
          sessionManager.pendingState = PendingState((it.result as PutBrandingAgentResponse).agentProfile)
        },
        onError = {
          _status.setValue(ApiStatus.FAIL)
        })
    } else {
      // The id is saved before the fetch, so it persists even if the fetch fails. A failed fetch
      // moves the status to FAIL.
      saveAgentId(agentId)
      peopleService.getPublicProfile(
        agentId,
        GetPublicProfileRequest().apply { entityId = agentId },
      ).subscribe(
        onNext = {
          sessionManager.pendingState = PendingState((it.result as GetPublicProfileResponse).publicProfile)
          _status.setValue(ApiStatus.SUCCESS)
        },
        onError = {
          _status.setValue(ApiStatus.FAIL)
        })
    }
    // Returned before the request finishes; callers observe it to see PENDING become SUCCESS or
    // FAIL.
    return _status
  }

  fun refreshAgentDetails() {
    fetchNewAgentDetails()
  }

  private fun fetchNewAgentDetails() {
    // With a null agentId nothing is fetched and loadingState is left unchanged.
    agentId?.let { id ->
      loadingState.setValue(true)
      peopleService.getPublicProfile(
        id,
        GetPublicProfileRequest().apply { entityId = id },
      ).subscribe(
        onNext = {
          loadingState.setValue(false)
          agentDetails.setValue((it.result as GetPublicProfileResponse).publicProfile)
        },
        onError = {
          errorState.setValue(true)
          loadingState.setValue(false)
        })
    }
  }

  fun disconnectAgent() {
    clearSavedAgentId()
    sessionManager.pendingState = sessionManager.pendingState
  }

  /**
   * Uses the same global key as saveAgentId, so this undoes what that method stores.
   */
  private fun clearSavedAgentId() {
    settings.remove("agent_branding_agent_id", SettingScope.GLOBAL, false)
  }

  private fun saveAgentId(agentId: String) {
    settings.putString(agentId, "agent_branding_agent_id", SettingScope.GLOBAL, false)
  }
}
