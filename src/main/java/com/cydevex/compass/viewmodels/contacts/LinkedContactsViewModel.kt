/*
 * Creates and deletes links between contacts through the contacts service, acting as the signed-in
 * person read from the session. Each call sends a request holding one linked contact and, for each
 * response, emits the returned linked contacts on one of two observables. Deletions and the
 * overload taking an action name also record an analytics event before emitting.
 */
package com.cydevex.compass.viewmodels.contacts

import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.contacts.api.contact.LinkedContact
import apiv3.gen.contacts.service.CreateLinkedContactsRequest
import apiv3.gen.contacts.service.CreateLinkedContactsResponse
import apiv3.gen.contacts.service.DeleteLinkedContactsRequest
import apiv3.gen.contacts.service.DeleteLinkedContactsResponse
import snail.Observable
import unnamed.AnalyticsHolder
import unnamed.ContactsApi
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler

class LinkedContactsViewModel(private val sessionManager: SessionHandler, private val contactsService: ContactsApi, val contactId: String?) : ViewModel() {

  /**
   * Observable to be notified of newly created linked contacts
   */
  var createdContacts = Observable<List<LinkedContact>?>()
    private set
  /**
   * Observable to be notified of deleted linked contacts
   */
  val deletedContacts = Observable<List<LinkedContact>?>()

  /**
   * Add a linked contact
   */
  fun createLinkedContact(thisContact: Contact, linkedContact: LinkedContact, action: String) {
    val request = CreateLinkedContactsRequest()
    request.contactID = thisContact.id
    request.linkedContacts = listOf(linkedContact)

    // Throws when the session has no user, person or person ID, and this runs before the id check
    // below.
    val me = sessionManager.user?.person?.personID!!

    // A contact without an id sends no request and emits nothing.
    if (thisContact.id != null) {
      contactsService.createLinkedContacts(me, thisContact.id!!, request, null)
          .subscribe(onNext = {
            trackRelation(action, thisContact.id!!, linkedContact)
            createdContacts.next((it.result as CreateLinkedContactsResponse).linkedContacts)
          })
    }
  }

  /**
   * Adds a single linked contact to the contact this view model was created for
   */
  fun createLinkedContact(linkedContact: LinkedContact) {
    val request = CreateLinkedContactsRequest()
    request.contactID = contactId
    request.linkedContacts = listOf(linkedContact)

    val me = sessionManager.user?.person?.personID!!

    // Throws when this view model was created without a contact id.
    contactsService.createLinkedContacts(me, contactId!!, request, null)
        .subscribe(onNext = { createdContacts.next((it.result as CreateLinkedContactsResponse).linkedContacts) })
  }

  /**
   * Delete linked contacts
   */
  fun deleteLinkedContact(linkedContact: LinkedContact) {
    val request = DeleteLinkedContactsRequest()
    request.contactID = contactId
    request.linkedContacts = listOf(linkedContact)
    val me = sessionManager.user?.person?.personID!!

    contactsService.deleteLinkedContacts(me, contactId!!, request, null)
        .subscribe(onNext = {
          trackRelation("contact_relation_deleted", contactId, linkedContact)
          deletedContacts.next((it.result as DeleteLinkedContactsResponse).linkedContacts)
        })

  }

  private fun trackRelation(eventName: String, relatedContactId: String?, contact: LinkedContact) {
    // Either value may be null; when no tracker is set, the safe call skips tracking entirely.
    val properties = mapOf("contact_id" to relatedContactId, "linked_contact_id" to contact.contactId)
    AnalyticsHolder.tracker?.track(eventName, properties)
  }
}
