/*
 * Contact-related view models reached from AppComponent. Most functions call viewModelFactory()
 * and the same-named factory extension. contactsSharingViewModel instead reads a property of the
 * factory, and aboutContactSharedViewModel reads one from compassFactory.service, so those two
 * return a held instance rather than calling a builder.
 */
package unnamed

import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.factories.aboutContactActivityViewModel
import com.cydevex.compass.factories.aboutContactsViewModel
import com.cydevex.compass.factories.contactListViewModel
import com.cydevex.compass.factories.contactsFilterViewModel
import com.cydevex.compass.factories.contactsGroupsViewModel
import com.cydevex.compass.factories.contactsViewModel
import com.cydevex.compass.factories.createContactsViewModel
import com.cydevex.compass.factories.linkedContactsViewModel
import com.cydevex.compass.factories.notesViewModel

fun AppComponent.contactsViewModel() = viewModelFactory().contactsViewModel()

/**
 * The contact is required and is handed over as is.
 */
fun AppComponent.createContactsViewModel(contact: Contact) = viewModelFactory().createContactsViewModel(contact)

/** One instance for the whole app, kept by the view model factory. */
fun AppComponent.contactsSharingViewModel() = viewModelFactory().contactsSharingViewModel

fun AppComponent.contactsGroupsViewModel() = viewModelFactory().contactsGroupsViewModel()

fun AppComponent.contactsFilterViewModel() = viewModelFactory().contactsFilterViewModel()

/**
 * listType is an Int passed through without any range check here.
 */
fun AppComponent.contactListViewModel(listType: Int) = viewModelFactory().contactListViewModel(listType)

fun AppComponent.aboutContactsViewModel() = viewModelFactory().aboutContactsViewModel()

fun AppComponent.aboutContactActivityViewModel() = viewModelFactory().aboutContactActivityViewModel()

fun AppComponent.linkedContactsViewModel(contactId: String?) = viewModelFactory().linkedContactsViewModel(contactId)

/**
 * Callers may give only resourceId, in which case source becomes "contact" and noteId null; for
 * example, notesViewModel(id) forwards (id, "contact", null).
 */
fun AppComponent.notesViewModel(resourceId: String, source: String = "contact", noteId: String? = null) =
    viewModelFactory().notesViewModel(resourceId, source, noteId)

/**
 * One instance for the whole app, kept by the compass service factory.
 */
fun AppComponent.aboutContactSharedViewModel() = compassFactory.service.aboutContactSharedViewModel
