package com.cydevex.compass.viewmodels.contacts

import android.content.Context
import android.provider.ContactsContract
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.ContactPhoneNumber
import apiv3.gen.contacts.api.note.Note
import apiv3.gen.contacts.api.shallowcontact.ContactEmailAddress
import apiv3.gen.contacts.service.BulkCreateContactsRequest
import apiv3.gen.contacts.service.CreateContactRequest
import apiv3.gen.contacts.service.CreateNoteRequest
import com.cydevex.corelibrary.models.User
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ContactsApi
import unnamed.DeviceContact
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

    /** The signed-in user, as the session has it now. */
    val currentUser: LiveData<User?> get() = MutableLiveData(userManager.user)

    /** The device's address book for import: null until read, then its contacts by name. */
    val deviceContacts = MutableLiveData<List<DeviceContact>?>(null)

    /** How many device contacts the server took in, once importSelectedContacts has gone through. */
    val imported = SingleLiveEvent<Int>()

    /** Reads the device's contacts (ContactsContract) off the main thread into deviceContacts. */
    fun loadDeviceContacts(context: Context) {
        val resolver = context.applicationContext.contentResolver
        viewModelScope.launch(Dispatchers.IO) {
            val names = linkedMapOf<Long, String>()
            val phones = mutableMapOf<Long, MutableList<String>>()
            val emails = mutableMapOf<Long, MutableList<String>>()
            val columns = arrayOf(
                ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                ContactsContract.Data.MIMETYPE, ContactsContract.Data.DATA1
            )
            resolver.query(ContactsContract.Data.CONTENT_URI, columns, null, null, null)?.use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    cursor.getString(1)?.let { names.putIfAbsent(id, it) }
                    val value = cursor.getString(3) ?: continue
                    when (cursor.getString(2)) {
                        ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE -> phones.getOrPut(id) { mutableListOf() }.add(value)
                        ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE -> emails.getOrPut(id) { mutableListOf() }.add(value)
                    }
                }
            }
            deviceContacts.postValue(
                names.map { (id, name) -> DeviceContact(name, phones[id].orEmpty(), emails[id].orEmpty()) }
                    .sortedBy { it.name.lowercase() }
            )
        }
    }

    /** Sends the device contacts picked on the import screen to the server as new contacts of the signed-in agent. */
    fun importSelectedContacts() {
        val personId = userManager.user?.personId ?: return
        val selected = deviceContacts.value.orEmpty().filter { it.isSelected }
        if (selected.isEmpty()) return
        val contacts = selected.map { device ->
            Contact().apply {
                firstName = device.name.substringBefore(' ')
                lastName = device.name.substringAfter(' ', "").takeIf { it.isNotEmpty() }
                phoneNumbers = device.phoneNumbers.map { ContactPhoneNumber().apply { number = it } }
                emailAddresses = device.emails.map { ContactEmailAddress().apply { address = it } }
            }
        }
        subscriptions.add(
            contactService.bulkCreateContacts(personId, BulkCreateContactsRequest(contacts = contacts, personId = personId), null).subscribe(
                onNext = {
                    selected.forEach { it.isSelected = false }
                    imported.postValue(contacts.size)
                }
            )
        )
    }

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
