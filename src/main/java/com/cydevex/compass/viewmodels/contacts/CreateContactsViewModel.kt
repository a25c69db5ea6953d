package com.cydevex.compass.viewmodels.contacts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.note.Note
import apiv3.gen.contacts.service.CreateContactRequest
import apiv3.gen.contacts.service.CreateNoteRequest
import unnamed.ContactsApi
import unnamed.Disposable
import unnamed.SessionHandler

/**
 * The create-contact form (activity_create_contact, CreateContactsBinding): the text of its
 * inputs, two-way bound, and saving them as a new contact of the signed-in agent. The first three
 * inputs are the contact's first name, last name and company; the sixth is a note kept with it.
 */
class CreateContactsViewModel(
    private val userManager: SessionHandler,
    private val contactService: ContactsApi,
    private val contact: Contact
) : ViewModel() {
    val firstField = MutableLiveData(contact.firstName)
    val secondField = MutableLiveData(contact.lastName)
    val thirdField = MutableLiveData(contact.company)
    val fifthField = MutableLiveData<String>()
    val sixthField = MutableLiveData<String>()

    /** The contact as the server made it, once saveContact has gone through. */
    val created = MutableLiveData<Contact>()

    private val subscriptions = mutableListOf<Disposable>()

    fun saveContact() {
        val personId = userManager.user?.personId ?: return
        contact.firstName = firstField.value?.trim()
        contact.lastName = secondField.value?.trim()
        contact.company = thirdField.value?.trim()
        subscriptions.add(
            contactService.createContact(personId, CreateContactRequest(contact = contact), null).subscribe(
                onNext = { response ->
                    val created = response.result.contact
                    val noteText = sixthField.value?.trim()
                    if (created?.id != null && !noteText.isNullOrEmpty()) {
                        val note = Note().apply { body = noteText; contactId = created.id }
                        contactService.createNote(personId, CreateNoteRequest(note = note, personId = personId), null)
                    }
                    created?.let { this.created.postValue(it) }
                }
            )
        )
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }
}
