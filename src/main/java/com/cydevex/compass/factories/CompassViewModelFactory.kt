package com.cydevex.compass.factories

import com.cydevex.authentication.service.CompassAuthenticationService
import com.cydevex.compass.agent.data.repositories.PeopleRepository
import com.cydevex.compass.agent.data.repositories.SoupRepository
import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionRepositoryImpl
import com.cydevex.compass.clientDashboard.data.repositories.SavedSearchesRepositoryImpl
import com.cydevex.compass.clientDashboard.usecases.ClientCollectionUseCase
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.repo.BoardsRepositoryImpl
import com.cydevex.compass.repo.ContactsRepository
import com.cydevex.compass.viewmodels.contacts.ContactsSharingViewModel
import com.cydevex.corelibrary.factories.CoreLibraryFactory
import unnamed.AuthServiceProvider
import unnamed.SavedSearchesUseCases
import unnamed.SessionHandler
import unnamed.UserPrivacyRepository

/**
 * Builds the app's view models from session state and core-library services. Most methods return a
 * new instance on every call. The exceptions are values held in lazy properties and those
 * delegated to compassFactory.service (the compass service factory), which this class returns as given.
 */
@Suppress("TooManyFunctions")
class CompassViewModelFactory(
    internal val sessionManager: SessionHandler,
    val coreLibraryFactory: CoreLibraryFactory,
    val compassFactory: CompassFactory,
    val compassRoomDb: CompassRoomDatabase,
    internal val compassUserPrivacyRepository: UserPrivacyRepository
) {

    /**
     * These four values are read once, when the factory is constructed. coreLibraryFactory and
     * AuthServiceProvider must therefore be ready before this class is instantiated.
     */
    internal val dataProvider = coreLibraryFactory.apiServices
    internal val serviceFactory = coreLibraryFactory.service
    /**
     * This instance is fixed at construction and used by the consumer create-account and password
     * view models. The other auth view models call AuthServiceProvider.authService() at the time
     * each one is built.
     */
    internal val authenticationService: CompassAuthenticationService =
        AuthServiceProvider.compassAuthenticationService()
    internal val authConfig = coreLibraryFactory.endpointManager
    /**
     * Built once on first access, under Kotlin's default synchronized lazy. The same instance is
     * shared by the client home, client saved-search list and client saved-search view models.
     */
    val savedSearchesUseCases: SavedSearchesUseCases by lazy {
        SavedSearchesUseCases(
            SavedSearchesRepositoryImpl(
                dataProvider.createSavedSearchesService(),
                dataProvider.createSavedSearchServiceApi(),
                dataProvider.createSavedSearchesApiService(),
                dataProvider.createListingRelationsService(),
                dataProvider.createGisService()
            )
        )
    }
    /**
     * One repository instance, created on first use. It is shared by collectionUseCase,
     * unsharedCollectionsListViewModel and inviteCollaboratorViewModel.
     */
    internal val clientCollectionRepository: ClientCollectionRepositoryImpl by lazy {
        ClientCollectionRepositoryImpl(
            dataProvider.createCollectionsQueryService(),
            dataProvider.createCollectionsCService(),
            dataProvider.createCollectionUsersCommandsService(),
            dataProvider.createAccountApi()
        )
    }
    /**
     * Shared by every view model that takes collectionUseCase. It pulls in
     * clientCollectionRepository, so the first access here also creates that repository. The
     * BoardsRepositoryImpl inside is created once with it, unlike the per-call instances built
     * elsewhere in this class.
     */
    internal val collectionUseCase: ClientCollectionUseCase by lazy {
        ClientCollectionUseCase(
            boardsRepository = BoardsRepositoryImpl(
                dataProvider.createBoardsApi(),
                dataProvider.createDealsApi()
            ),
            clientCollectionRepository = clientCollectionRepository,
            sessionManager = sessionManager
        )
    }
    /**
     * A single remote data source, created lazily. The ClientCollectionsRepository and
     * CommentsRepository wrappers are rebuilt on every factory call but all delegate to this
     * instance.
     */
    internal val clientDashboardRemoteDataSource: ClientDashboardRemoteDataSource by lazy {
        ClientDashboardRemoteDataSource(
            clientDashboardQService = dataProvider.createClientDashboardApi(),
            savedSearchesAPIService = dataProvider.createSavedSearchesApiService(),
            buildingTranslationService = dataProvider.createBuildingTranslationService()
        )
    }
    val soupRepository: SoupRepository by lazy {
        SoupRepository(dataProvider.createSoupService())
    }
    val peopleRepository: PeopleRepository by lazy {
        PeopleRepository(dataProvider.createUserApi())
    }
    /**
     * The lazy block reads sessionManager.user once, on first access, and that user stays
     * in the repository for the factory's lifetime. If the first access happens while nobody is
     * signed in, the captured value is whatever currentUser() returned at that moment.
     */
    internal val contactsRepository: ContactsRepository by lazy {
        ContactsRepository(
            sessionManager.user,
            dataProvider.createContactsApi()
        )
    }
    /**
     * Unlike the other contacts view models, this one is a lazy val. The first caller creates it,
     * and every later caller gets that same instance for as long as this factory lives. The user
     * driver is read once, at that first access.
     */
    val contactsSharingViewModel: ContactsSharingViewModel by lazy {
        ContactsSharingViewModel(
            user = sessionManager.observeUser(),
            collaborationService = dataProvider.createCollaborationService(),
            contactsService = dataProvider.createContactsApi()
        )
    }
}
