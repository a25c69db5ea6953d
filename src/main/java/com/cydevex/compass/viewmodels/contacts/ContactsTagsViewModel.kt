package com.cydevex.compass.viewmodels.contacts

import apiv3.gen.contacts.api.contact.Tag
import apiv3.gen.contacts.service.GetContactTagsRequest

import snail.Observable

import unnamed.ContactsApi
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

/** The signed-in person's contact tags, sorted by name, reloaded whenever the user changes. */
class ContactsTagsViewModel(
    private val userManager: SessionHandler,
    private val contactsService: ContactsApi
) : ViewModel() {
    var tags: List<Tag>? = null
    var loaded: Observable<Boolean> = Observable()

    private val userSubscription = userManager.observeUser().subscribe(onNext = {
        fetchTags()
    })

    override fun onCleared() {
        userSubscription.dispose()
        super.onCleared()
    }

    /**
     * Nothing is requested without a personID. A response without tags keeps the old list but
     * still posts loaded true; a failed request posts loaded false.
     */
    private fun fetchTags() {
        userManager.user?.person?.personID?.let { personId ->
            contactsService.getContactTags(personId, GetContactTagsRequest().also { request ->
                request.personID = personId
            }, null).subscribe(onNext = {
                it.result.tags?.let { ts ->
                    tags = ts.sortedWith(compareBy(nullsFirst()) { tag -> tag.name })
                }
                loaded.next(true)
            }, onError = {
                loaded.next(false)
            })
        }
    }
}
