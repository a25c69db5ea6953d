/*
 * Handles agent connection invitations for the signed-in user: listing them, accepting one and
 * rejecting one, each through the account service. Every request carries the session user's person
 * id, which is read again on each call. getInviteDetails reports its progress through the shared
 * inviteState and returns the list in a new LiveData. acceptInvite and rejectInvite each return
 * their own status LiveData, which starts at PENDING.
 */
package com.cydevex.compass.agentbranding.viewmodel

import androidx.lifecycle.LiveData
import apiv3.gen.acs.models.ClientInvitation
import apiv3.gen.acs.service.AcceptInvitationRequest
import apiv3.gen.acs.service.GetClientInvitationsRequest
import apiv3.gen.acs.service.GetClientInvitationsResponse
import apiv3.gen.acs.service.RejectInvitationRequest
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.ApiStatus
import unnamed.AccountApi
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

class PendingConnectionViewModel(
  private val sessionManager: SessionHandler,
  private val acsService: AccountApi,
) : ViewModel() {
  private val currentUser: User?
    get() = sessionManager.user

  /**
   * Holds the progress of the most recent invitation list fetch; acceptInvite and rejectInvite
   * never change it.
   */
  private val _inviteState = MutableLiveData(ApiStatus.IDLE)
  val inviteState: LiveData<ApiStatus>
    get() = _inviteState

  fun acceptInvite(inviteId: String): LiveData<ApiStatus> {
    val status = MutableLiveData(ApiStatus.PENDING)
    val body =
      AcceptInvitationRequest().apply {
        id = inviteId
        userID = currentUser?.personId
      }
    // The invite id is sent both as the call argument and inside the body. Only accept hides the
    // session's loading indicator on success.
    acsService.acceptInvitation(inviteId, body).subscribe(
      onNext = {
        status.setValue(ApiStatus.SUCCESS)
        sessionManager.hideLoading()
      },
      onError = {
        status.setValue(ApiStatus.FAIL)
      })
    return status
  }

  fun getInviteDetails(): LiveData<List<ClientInvitation>?> {
    val invitations = MutableLiveData<List<ClientInvitation>?>()
    // Set to PENDING before the request is sent, so observers see the pending step even if the
    // response arrives at once.
    _inviteState.setValue(ApiStatus.PENDING)
    // On success, invitations with no id or no person are dropped, and a missing list becomes an
    // empty one. For example, three invites where one lacks a person yield two, and observers
    // always get a non-null list.
    acsService.getClientInvitations(
      GetClientInvitationsRequest().apply {
        includeInvitationDetails = true
        userID = currentUser?.personId
      },
    ).subscribe(
      onNext = {
        invitations.setValue(
          (it.result as GetClientInvitationsResponse).invitations?.filter { invite ->
            invite.id != null && invite.person != null
          } ?: emptyList(),
        )
        _inviteState.setValue(ApiStatus.SUCCESS)
      },
      onError = {
        _inviteState.setValue(ApiStatus.FAIL)
      })
    return invitations
  }

  fun rejectInvite(inviteId: String): LiveData<ApiStatus> {
    val status = MutableLiveData(ApiStatus.PENDING)
    val body =
      RejectInvitationRequest().apply {
        id = inviteId
        userID = currentUser?.personId
      }
    acsService.rejectInvitation(inviteId, body).subscribe(
      onNext = {
        status.setValue(ApiStatus.SUCCESS)
      },
      onError = {
        status.setValue(ApiStatus.FAIL)
      })
    return status
  }
}
