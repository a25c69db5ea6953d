package com.cydevex.compass.services

import apiv3.gen.people.api.person.Person
import apiv3.gen.people.service.GetPeopleRequest
import snail.Observable
import unnamed.SessionHandler
import unnamed.UserApi

/**
 * The agent who referred this user to the app: the agent of the session's pending branding
 * invitation. Whenever that agent changes, the agent's person record is fetched and sent on
 * referringAgentUpdates(); with no pending agent there is none (null).
 */
class ReferringAgentApplicationService(
    private val peopleApi: UserApi,
    sessionManager: SessionHandler
) {
    private val updates = Observable<Person?>()

    @Volatile
    private var referringAgent: Person? = null
    private var agentId: String? = null

    init {
        sessionManager.observeState().subscribe(onNext = { state -> load(state?.profile?.id) })
        load(sessionManager.pendingState?.profile?.id)
    }

    fun getReferringAgent(): Person? = referringAgent

    /** The referring agent each time it is fetched or cleared. */
    fun referringAgentUpdates(): Observable<Person?> = updates

    /** Forgets the referring agent until the next invitation arrives. */
    fun clear() {
        agentId = null
        referringAgent = null
        updates.next(null)
    }

    private fun load(id: String?) {
        if (id == agentId) return
        agentId = id
        if (id.isNullOrEmpty()) {
            referringAgent = null
            updates.next(null)
            return
        }
        val request = GetPeopleRequest().apply { personIds = listOf(id) }
        peopleApi.getPeople(request).subscribe(onNext = { response ->
            // An answer for an agent that was replaced in the meantime is dropped.
            if (agentId == id) {
                referringAgent = response.result.people?.firstOrNull()
                updates.next(referringAgent)
            }
        }, onError = {
            if (agentId == id) {
                agentId = null
                referringAgent = null
                updates.next(null)
            }
        })
    }
}
