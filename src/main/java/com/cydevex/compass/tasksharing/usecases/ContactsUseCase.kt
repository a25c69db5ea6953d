package com.cydevex.compass.tasksharing.usecases

import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.service.GetContactsFilter
import apiv3.gen.contacts.service.GetContactsRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import unnamed.ContactsApi
import unnamed.SessionHandler

/** The signed-in person's contacts, searched and read a page at a time, to link a task to. */
class ContactsUseCase(
    private val contactsService: ContactsApi,
    private val authenticatedUser: SessionHandler
) {
    /**
     * Page [page] (from 0) of the contacts matching [query] (all when null or blank). An empty
     * list without a signed-in person; throws the call's error when the request fails.
     */
    suspend fun getContacts(query: String?, page: Int, pageSize: Int): List<Contact> {
        val personId = authenticatedUser.user?.personId ?: return emptyList()
        val request = GetContactsRequest().apply {
            userID = personId
            this.page = page
            this.pageSize = pageSize
            filter = GetContactsFilter().apply { this.query = query?.takeIf { it.isNotBlank() } }
        }
        return suspendCoroutine { continuation ->
            contactsService.getContacts(personId, request, null).subscribe(
                onNext = { continuation.resume(it.result.contacts.orEmpty()) },
                onError = { continuation.resumeWithException(it) }
            )
        }
    }
}
