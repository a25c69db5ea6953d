/*
 * Lets the user drop the agent whose branding they see, either through a server delete request or
 * only on the device. It also mirrors the session's current branding profile into LiveData for the
 * UI. The init block subscribes to the session's state stream once, so agentBranding follows that
 * stream for as long as the view model lives.
 */
package com.cydevex.compass.agentbranding.viewmodel

import apiv3.gen.acs.service.DeleteBrandingAgentRequest
import apiv3.gen.people.models.PublicProfile
import com.cydevex.corelibrary.services.settings.CompassSettings
import com.cydevex.corelibrary.services.settings.SettingScope
import unnamed.AccountApi
import androidx.lifecycle.MutableLiveData
import unnamed.PendingState
import unnamed.UserApi
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

class MyAgentBrandingViewModel(
  private val agentId: String?,
  private val peopleService: UserApi,
  private val settings: CompassSettings,
  private val acsService: AccountApi,
  private val sessionManager: SessionHandler,
) : ViewModel() {
  val pendingState = MutableLiveData<PendingState>()
  val agentBranding = MutableLiveData<PublicProfile?>()
  val brandingSnapshot = MutableLiveData<Boolean>()
  val removalResult = MutableLiveData<Boolean>()

  init {
    // Mirror the session's branding state into agentBranding.
    sessionManager.observeState().subscribe(
      onNext = {
        agentBranding.setValue(it?.profile)
      })
  }

  fun removeAgentBranding() {
    // With a null agentId no request is sent, so removalResult keeps whatever value it had.
    agentId?.let { id ->
      val request =
        DeleteBrandingAgentRequest().apply {
          agentID = id
          userID = sessionManager.user?.personId
        }
      // Success and failure are both reported through removalResult as true or false; only success
      // also hides the session's loading indicator.
      acsService.deleteBrandingAgent(request).subscribe(
        onNext = {
          removalResult.setValue(true)
          sessionManager.hideLoading()
        },
        onError = {
          removalResult.setValue(false)
        })
    }
  }

  /**
   * Clears the saved agent id and the session's pending state before running the callback, so the
   * callback already sees the cleared state.
   */
  fun removeAgentBrandingLocallyAndHandleCallback(onAgentRemovedCallback: () -> Unit = {}) {
    settings.remove("agent_branding_agent_id", SettingScope.GLOBAL, false)
    sessionManager.pendingState = PendingState(null)
    onAgentRemovedCallback()
  }
}
