/*
 * Sends a profile-creation request through the identity profile service, built from a contact with
 * non-blank override fields replacing its names and email. On success, the returned person gets a
 * shallow link back to the contact when it has none, and is then posted to the created-person
 * LiveData. On failure, the message goes to a one-slot replay subject and the error flag is set.
 */
package com.cydevex.compass.viewmodels.identity

import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.shallowcontact.ShallowContact
import apiv3.gen.identityprofileapi.CreateProfileRequest
import apiv3.gen.identityprofileapi.CreateProfileResponse
import apiv3.gen.people.api.person.Person
import apiv3.gen.user.user.CustomerChannel

import snail.Observable

import unnamed.IdentityProfileService
import unnamed.ReplaySubject
import unnamed.ProfileOverrides
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

class IdentityProfileViewModel(private val identityProfileService: IdentityProfileService) : ViewModel() {
    private val errorMessage = ReplaySubject<String>(1)
    private val createdPerson = MutableLiveData<Person?>(null)
    private val errorVisible = Observable<Boolean>()
    fun getErrorVisible(): Observable<Boolean> {
        return errorVisible
    }

    fun getErrorMessage(): ReplaySubject<String> = errorMessage
    fun getCreatedPerson(): MutableLiveData<Person?> = createdPerson
    fun createProfile(contact: Contact, overrides: ProfileOverrides? = null) {
        val createRequest = CreateProfileRequest().apply {
            returnPerson = true
            // Blank overrides also fall back to the contact, e.g. an override first name of "  "
            // keeps the contact's first name.
            first = overrides?.firstName?.value?.takeIf { it.isNotBlank() } ?: contact.firstName
            last = overrides?.lastName?.value?.takeIf { it.isNotBlank() } ?: contact.lastName
            contactId = contact.id
            // With no non-blank override email, the contact must have at least one email address,
            // since the first one is taken.
            email = overrides?.email?.value?.takeIf { it.isNotBlank() }
                ?: contact.emailAddresses!![0].address
            suppressInviteEmail = true
            channel = CustomerChannel.REFERRAL
        }
        run {
            identityProfileService.createProfile(createRequest).subscribe(
                onNext = {
                    (it.result as CreateProfileResponse).run {
                        // A null person is left null and is posted as null.
                        if (person?.contact == null) person?.contact = ShallowContact().apply {
                            id = contact.id
                            personID = contact.person?.personID
                        }
                        createdPerson.postValue(this.person)
                    }
                },
                onError = {
                    errorMessage.next(it.localizedMessage ?: "Unknown Error")
                    errorVisible.next(true)
                }
            )
        }
    }
}
