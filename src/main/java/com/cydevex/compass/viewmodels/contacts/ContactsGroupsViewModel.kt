/*
 * Loads the signed-in person's contact groups whenever the session's user changes. Each user
 * emission triggers fetchGroups, which stores the groups sorted by name in groups and then emits
 * true on loaded. The user subscription lives until onCleared disposes it.
 */
package com.cydevex.compass.viewmodels.contacts

import apiv3.gen.contacts.api.group.Group
import apiv3.gen.contacts.service.GetContactGroupsRequest

import snail.Observable

import unnamed.ContactsApi
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

class ContactsGroupsViewModel(
    private val contactsService: ContactsApi,
    private val sessionManager: SessionHandler
) : ViewModel() {
    public var groups: List<Group>? = null
    public var loaded: Observable<Boolean> = Observable()

    /**
     * Runs on every user emission. A user without a personID triggers no request.
     */
    private val userSubscription = sessionManager.observeUser().subscribe(onNext = {
        fetchGroups()
    })

    override fun onCleared() {
        userSubscription.dispose()
        super.onCleared()
    }

    private fun fetchGroups() {
        // Fetch details for the user
        sessionManager.user?.person?.personID?.let {
            contactsService.getContactGroups(it, GetContactGroupsRequest().also { request ->
                request.personID = it
            }, null).subscribe(onNext = {
                it.result.groups?.let { gs ->
                    groups = gs.sortedWith(GroupsNameComparator())
                }
                loaded.next(true)
            })
        }
    }
}
