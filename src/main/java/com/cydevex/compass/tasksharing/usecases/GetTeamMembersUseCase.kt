package com.cydevex.compass.tasksharing.usecases

import apiv3.gen.contacts.service.GetCompassCRMTeamRequest
import apiv3.gen.people.api.person.Team
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.ContactsApi
import unnamed.SessionHandler

/** The signed-in person's CRM team, whose members tasks can be assigned to. */
class GetTeamMembersUseCase(
    private val contactsService: ContactsApi,
    private val sessionManager: SessionHandler
) {
    /**
     * The team the backend answers for the signed-in person; an empty team when it has none.
     * Throws the call's error when the request fails.
     */
    suspend fun getTeamMembers(): Team {
        val request = GetCompassCRMTeamRequest().apply {
            userID = sessionManager.user?.personId
        }
        return suspendCoroutine { continuation ->
            contactsService.getCompassCrmTeam(request, null).subscribe(
                onNext = { continuation.resume(it.result.team ?: Team()) },
                onError = { continuation.resumeWithException(it) }
            )
        }
    }
}
