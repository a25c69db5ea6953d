/*
 * Builds the Contacts view models for CompassViewModelFactory from sessionManager, new
 * dataProvider service clients and, for some screens, the core library's network broadcast
 * receiver. The list, filter, groups, tags, organisation, create-from-contact and linked builders
 * hand a contacts client straight to their view models. The about, activity and notes builders
 * first wrap their clients in a repository and a use case. contactsViewModel is the only builder
 * here that constructs nothing itself and returns what compassFactory.service gives.
 */
package com.cydevex.compass.factories

import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.repo.AboutContactActivityRepositoryImpl
import com.cydevex.compass.repo.AboutContactRepositoryImpl
import com.cydevex.compass.repo.NotesRepositoryImpl
import com.cydevex.compass.viewmodels.contacts.AboutContactActivityViewModel
import com.cydevex.compass.viewmodels.contacts.AboutContactsViewModel
import com.cydevex.compass.viewmodels.contacts.ContactListViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsFilterViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsGroupsViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsOrganisationViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsTagsViewModel
import com.cydevex.compass.viewmodels.contacts.CreateContactsViewModel
import com.cydevex.compass.viewmodels.contacts.LinkedContactsViewModel
import com.cydevex.compass.viewmodels.contacts.NotesViewModel
import unnamed.AboutContactActivityUseCase
import unnamed.AboutContactUseCase
import unnamed.NotesUseCase

// CompassViewModelFactory's builders for the Contacts view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.contactsOrganisationViewModel(): ContactsOrganisationViewModel {
    // The whole sessionManager is passed in, so the view model can read the current user itself
    // and does not receive a snapshot from here.
    return ContactsOrganisationViewModel(
        sessionManager = sessionManager,
        contactsService = dataProvider.createContactsApi(),
    )
}

/**
 * This builder takes the same inputs as the organisation builder. The arguments are named, so
 * their order here does not matter.
 */
fun CompassViewModelFactory.contactsGroupsViewModel(): ContactsGroupsViewModel {
    return ContactsGroupsViewModel(
        contactsService = dataProvider.createContactsApi(),
        sessionManager = sessionManager,
    )
}

/**
 * sessionManager is passed under the parameter name userManager. It is the same manager the other
 * builders pass.
 */
fun CompassViewModelFactory.contactsTagsViewModel(): ContactsTagsViewModel {
    return ContactsTagsViewModel(
        userManager = sessionManager,
        contactsService = dataProvider.createContactsApi(),
    )
}

/**
 * This is the only list-screen builder here that also gets the network broadcast receiver.
 */
fun CompassViewModelFactory.contactsFilterViewModel(): ContactsFilterViewModel {
    return ContactsFilterViewModel(
        sessionManager = sessionManager,
        contactsService = dataProvider.createContactsApi(),
        networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver
    )
}

/**
 * listType reaches the view model unchanged, as its related parameter.
 */
fun CompassViewModelFactory.contactListViewModel(listType: Int): ContactListViewModel {
    return ContactListViewModel(
        userManager = sessionManager,
        contactsService = dataProvider.createContactsApi(),
        related = listType
    )
}

/**
 * Two contacts clients and two deals clients are created on every call. One pair goes inside
 * AboutContactRepositoryImpl, together with a user client, and the other pair is passed directly,
 * together with a tasks client.
 */
fun CompassViewModelFactory.aboutContactsViewModel(): AboutContactsViewModel {
    return AboutContactsViewModel(
        sessionManager = sessionManager,
        networkService = coreLibraryFactory.apiServices.broadcastReceiver,
        aboutContactUseCase = AboutContactUseCase(
            AboutContactRepositoryImpl(
                dataProvider.createContactsApi(),
                dataProvider.createUserApi(),
                dataProvider.createDealsApi()
            )
        ),
        tasksServiceApi = dataProvider.createTasksApi(),
        dealsServiceApi = dataProvider.createDealsApi(),
        contactsServiceApi = dataProvider.createContactsApi()
    )
}

/**
 * Delegates to the compass service factory. createContactsViewModel(contact) further down builds a new
 * one directly from the contacts services instead.
 */
fun CompassViewModelFactory.contactsViewModel(): CreateContactsViewModel {
    // No dependency is built here. The result is whatever
    // compassFactory.service.createContactsViewModel yields when it is read.
    return compassFactory.service.createContactsViewModel
}

/**
 * Unlike aboutContactsViewModel, this builder passes no network receiver and no direct service
 * clients. All of its data goes through the use case.
 */
fun CompassViewModelFactory.aboutContactActivityViewModel(): AboutContactActivityViewModel {
    return AboutContactActivityViewModel(
        sessionManager = sessionManager,
        aboutContactActivityUseCase = AboutContactActivityUseCase(
            AboutContactActivityRepositoryImpl(
                feedService = dataProvider.createActivityApi(),
                mobileBackendCrmService = dataProvider.createContactsApi(),
            )
        )
    )
}

/**
 * Builds a new instance bound to the given contact, unlike contactsViewModel(), which returns
 * the shared one.
 */
fun CompassViewModelFactory.createContactsViewModel(contact: Contact) = CreateContactsViewModel(
    userManager = sessionManager,
    contactService = dataProvider.createContactsApi(),
    contact = contact
)

/**
 * contactId may be null and is passed through as it is. sessionManager and the contacts client are
 * passed by position, so they must stay in the constructor's first two places.
 */
fun CompassViewModelFactory.linkedContactsViewModel(contactId: String?) = LinkedContactsViewModel(
    sessionManager,
    dataProvider.createContactsApi(),
    contactId = contactId
)

/**
 * source defaults to "contact", and resourceId is passed as the contact id whatever the
 * source. noteId is null unless a specific note is targeted.
 */
fun CompassViewModelFactory.notesViewModel(
    resourceId: String,
    source: String = "contact",
    noteId: String? = null
) = NotesViewModel(
    resourceId = resourceId,
    resourceType = source,
    sessionManager = sessionManager,
    notesUseCase =  NotesUseCase(
        NotesRepositoryImpl(
            dataProvider.createContactsApi(),
            dataProvider.createFolderNotesAggregatorApi(),
            dataProvider.createTasksApi()
        )
    ),
    dealId = noteId
)
