/*
 * Wires app services, a repository and shared view models from the core library factory. Most
 * members are lazy, so each is built on first read and the same instance is returned afterward.
 * That is how the view models here are shared between the screens that read them from this
 * factory. createRepository is the exception: it returns a new repository on every call. Settings,
 * the session manager, API clients and the application context are pulled from the core factory at
 * first access, so that factory must be usable by then.
 */
package com.cydevex.compass.factories

import apiv3.gen.contacts.api.contact.Contact
import com.cydevex.compass.services.search.SearchFilterService
import com.cydevex.compass.viewmodels.contacts.CreateContactsViewModel
import com.cydevex.corelibrary.basevm.AgentBrandingAndClientConnectionViewModel
import com.cydevex.corelibrary.factories.CoreLibraryFactory
import com.google.android.play.core.review.ReviewManagerFactory
import unnamed.AboutContactSharedViewModel
import unnamed.AppRatingService
import unnamed.DefaultUserRepository
import unnamed.ImportResultsSharedViewModel
import unnamed.RatingService
import unnamed.SearchFilterProvider
import unnamed.SearchPersistenceService
import unnamed.SearchQueryStore
import unnamed.TaskViewState
import unnamed.UserRepository

class ServiceFactory(private val coreLibraryFactory: CoreLibraryFactory) {
    val application by lazy {
        ApplicationServiceFactory(coreLibraryFactory)
    }

    val searchPersistenceService: SearchPersistenceService by lazy {
        SearchQueryStore(
            coreLibraryFactory.settings
        )
    }

    val searchFilterService: SearchFilterService by lazy {
        SearchFilterService(
                coreLibraryFactory.apiServices.createSearchApi(),
                coreLibraryFactory.apiServices.filtersApi()
        )
    }

    val appRatingService: RatingService by lazy {
        AppRatingService(
                coreLibraryFactory.settings,
                ReviewManagerFactory.create(coreLibraryFactory.applicationContext),
                coreLibraryFactory.service.user.user
        )
    }

    fun createRepository(): UserRepository {
        return DefaultUserRepository(coreLibraryFactory.service.user, coreLibraryFactory.settings)
    }

    val agentBrandingClientConnectionsSharedViewModel: AgentBrandingAndClientConnectionViewModel by lazy {
        AgentBrandingAndClientConnectionViewModel(coreLibraryFactory.sessionManager, coreLibraryFactory.settings, coreLibraryFactory.apiServices.createAccountApi())
    }

    val aboutContactSharedViewModel: AboutContactSharedViewModel by lazy {
        AboutContactSharedViewModel()
    }

    val taskSharedViewModel: TaskViewState by lazy {
        TaskViewState()
    }

    val importResultsSharedViewModel: ImportResultsSharedViewModel by lazy {
        ImportResultsSharedViewModel()
    }

    /**
     * Built once with a new empty Contact, so the same view model and contact object are shared by
     * every later reader.
     */
    val createContactsViewModel: CreateContactsViewModel by lazy {
        CreateContactsViewModel(
                coreLibraryFactory.sessionManager,
                coreLibraryFactory.apiServices.createContactsApi(),
                Contact()
        )
    }
}
