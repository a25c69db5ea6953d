/*
 * Loads the signed-in person's organisations each time the session's user emits a non-null user.
 * The list is stored in organisations, and loaded reports true on success or false on error. The
 * user subscription is disposed in onCleared.
 */
package com.cydevex.compass.viewmodels.contacts

import apiv3.gen.contacts.api.organization.Organization
import apiv3.gen.contacts.service.GetOrganizationsRequest

import snail.Observable

import unnamed.ContactsApi
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

class ContactsOrganisationViewModel(
    private val sessionManager: SessionHandler,
    private val contactsService: ContactsApi
) : ViewModel() {
    var organisations: List<Organization> = emptyList()
    public var loaded = Observable<Boolean>()

    private val userSubscription = sessionManager.observeUser().subscribe(onNext = {
        it?.let {
            fetchOrganisations()
        }
    })

    override fun onCleared() {
        userSubscription.dispose()
        super.onCleared()
    }

    private fun fetchOrganisations() {
        val request = GetOrganizationsRequest()
        // Throws if the user is present but has no person or personID.
        val personID = sessionManager.user?.person?.personID!!
        request.personID = personID
        request.query = null
        // A missing organisations list becomes an empty list, so organisations is never null.
        contactsService.getOrganizations(personID, request, null).subscribe(
            onNext = {
                organisations = it.result.organizations ?: emptyList()

                loaded.next(true)
            },
            onError = {
                loaded.next(false)
            }
        )
    }

}
