package com.cydevex.compass.viewmodels.contacts

import androidx.lifecycle.ViewModel
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.service.GetContactsFilter
import apiv3.gen.contacts.service.GetContactsRequest

import snail.Observable

import unnamed.ContactsApi
import unnamed.SessionHandler

/**
 * A searchable list of the signed-in person's contacts, read a page at a time, and the contacts
 * picked from it. related tells which list of the screen (listType) this one backs.
 */
class ContactListViewModel(
    private val userManager: SessionHandler,
    private val contactsService: ContactsApi,
    val related: Int
) : ViewModel() {
    private val contacts = Observable<List<Contact>>()
    private val searchActive = Observable<Boolean>()
    private val selectedContacts = mutableListOf<Contact>()
    private var filter: GetContactsFilter? = null
    private var page = 0
    private var lastPage = false
    private var loaded = mutableListOf<Contact>()

    /** Every contact read so far for the current filter, sent again after each page. */
    fun contacts(): Observable<List<Contact>> = contacts

    fun searchActive(): Observable<Boolean> = searchActive

    fun setSearchActive(active: Boolean) {
        searchActive.next(active)
    }

    fun selectedContacts(): MutableList<Contact> = selectedContacts

    /** The next read starts again from the first page. */
    fun resetPaging() {
        page = 0
        lastPage = false
        loaded = mutableListOf()
    }

    /** Reads the first page of contacts matching the filter. */
    fun applyFilter(filter: GetContactsFilter?) {
        this.filter = filter
        resetPaging()
        loadPage()
    }

    /** Reads the page after the last one read; nothing once the last page came. */
    fun loadNextPage() {
        if (!lastPage) loadPage()
    }

    /** Nothing is requested without a signed-in person; a failed read keeps the list as it was. */
    private fun loadPage() {
        val personId = userManager.user?.personId ?: return
        val requested = page
        // A page read for an earlier filter (answered after applyFilter started again) is dropped.
        val readInto = loaded
        val request = GetContactsRequest().apply {
            userID = personId
            filter = this@ContactListViewModel.filter
            this.page = requested
            pageSize = PAGE_SIZE
        }
        contactsService.getContacts(personId, request, null).subscribe(onNext = {
            if (readInto !== loaded || requested != page) return@subscribe
            val found = it.result.contacts.orEmpty()
            loaded.addAll(found)
            page = requested + 1
            lastPage = found.size < PAGE_SIZE || loaded.size >= (it.result.total ?: Int.MAX_VALUE)
            contacts.next(loaded.toList())
        })
    }

    private companion object {
        const val PAGE_SIZE = 25
    }
}
