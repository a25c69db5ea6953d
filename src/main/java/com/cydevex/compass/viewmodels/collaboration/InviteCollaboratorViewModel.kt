/*
 * Invites collaborators to one collection by pairing contact ids with person ids in order and
 * sending them to the repository. Progress is published through inviteStatusData as a Resource
 * that moves through loading, success or error. When the collaborators feature flag is off,
 * inviteCollaborators raises showPrompt and sends nothing. The class can also auto-attach the
 * collection to a deal and records an analytics event for each invite it sends.
 */
package com.cydevex.compass.viewmodels.collaboration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import apiv3.gen.collections.commands.collectionuserscommands.service.SendInvitationUserInfo

import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionRepositoryImpl
import com.cydevex.corelibrary.models.Resource

import kotlinx.coroutines.launch

import unnamed.AnalyticsHolder
import unnamed.DealsRepository
import unnamed.ErrorReporterProvider
import unnamed.FeatureFlags
import androidx.lifecycle.ViewModel

class InviteCollaboratorViewModel(
    private val collectionId: String,
    contactIds: Set<String>,
    personIds: Set<String>,
    private val clientCollectionRepository: ClientCollectionRepositoryImpl,
    private val dealsRepository: DealsRepository
) : ViewModel() {

    val searchQuery = MutableLiveData("")
    private val inviteStatus = MutableLiveData<Resource<Boolean>>()
    /**
     * A read-only view of inviteStatus, so only this class can change the status.
     */
    val inviteStatusData: LiveData<Resource<Boolean>> = inviteStatus

    val showPrompt = MutableLiveData<Boolean>()

    /**
     * LinkedHashSet keeps insertion order, which matters because inviteCollaborator pairs the two
     * sets by position.
     */
    val contactIds: HashSet<String> = LinkedHashSet(contactIds)
    val personIds: HashSet<String> = LinkedHashSet(personIds)

    /**
     * Maps frequency option labels to their codes.
     */
    val frequencyCodes = mapOf(
        "Immediately" to "0",
        "Hourly" to "7",
        "Daily" to "2",
        "Weekly" to "3",
        "Monthly" to "5",
        "Never" to "4"
    )

    fun autoAttachCollectionToDeal() {
        // Runs in viewModelScope, so the call is cancelled if the ViewModel is cleared.
        viewModelScope.launch {
            dealsRepository.autoAttachCollectionToDeal(collectionId, contactIds.toList())
        }
    }

    fun inviteCollaborators() {
        if (FeatureFlags.collaborators.isEnabled()) {
            inviteCollaborator()
        } else {
            showPrompt.value = true
        }
    }

    fun inviteCollaborator() {
        // zip stops at the shorter set. Contacts {c1, c2} and persons {p1} give only (c1, p1).
        val entityIdsList = contactIds.zip(personIds)
        val verifiedEntityIdsList = mutableListOf<Pair<String, String>>()
        entityIdsList.forEach {
            // A pair is dropped when either id is an empty string.
            if (it.first.isNotEmpty() && it.second.isNotEmpty()) {
                verifiedEntityIdsList.add(Pair(it.first, it.second))
            }
        }
        val sendInvitationUserInfoList = mutableListOf<SendInvitationUserInfo>()
        verifiedEntityIdsList.forEach {
            val info = SendInvitationUserInfo()
            info.contactID = it.first
            info.userID = it.second
            sendInvitationUserInfoList.add(info)
        }

        // With no valid pair, the status becomes an error with no cause, the problem is logged,
        // and neither the request nor analytics runs.
        if (sendInvitationUserInfoList.isEmpty()) {
            inviteStatus.value = Resource.error(null)
            ErrorReporterProvider.reporter?.log(
                "Either sendInvitationUserInfoList (" +
                        "$sendInvitationUserInfoList) or entityIdsList (" +
                        "$verifiedEntityIdsList" +
                        ") doesn't contains contact or person id"
            )
            return
        }

        // The status is set to loading synchronously, before the coroutine starts.
        inviteStatus.value = Resource.loading()
        viewModelScope.launch {
            val resource = clientCollectionRepository
                .sendClientInvitation(
                    collectionId = collectionId,
                    sendInvitationUserInfoList = sendInvitationUserInfoList,
                )
            // Maps the repository status onto this ViewModel's Resource. A success is reported as
            // true, and an error keeps its cause.
            inviteStatus.value = when (resource.status) {
                Resource.Status.SUCCESS -> Resource.success(true)
                Resource.Status.ERROR -> Resource.error(resource.error)
                Resource.Status.LOADING -> Resource.loading()
            }
        }

        // This event is tracked right after the request is launched, without waiting for the
        // result. contact_id holds the info entries joined with commas.
        val map = mapOf(
            "product" to "collections",
            "contact_id" to sendInvitationUserInfoList.joinToString(","),
            "collection_id" to collectionId
        )
        // When no tracker is set, the event is skipped.
        AnalyticsHolder.tracker?.apply {
            track("collection_collaborator_added", map)
        }
    }

}
