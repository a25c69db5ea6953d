package com.cydevex.compass.factories

import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.common.application.ResourceType
import apiv3.gen.contacts.api.contact.Contact
import apiv3.gen.hotsheets.hotsheetsapi.StatusOrChange
import apiv3.gen.listingtranslation.processedlisting.ListingPrice
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.listingtranslation.processedlistingassessordata.AssessorDetailsCategory
import apiv3.gen.listingtranslation.processedlistingassessordata.OwnerInfo
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyEvaluation
import apiv3.gen.listingtranslation.processedlistingassessordata.PropertyTax
import apiv3.gen.messier.helpers.TransactionListingStatus
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.soup.models.ContactType
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.OpportunityStage
import apiv3.gen.soup.models.Period

import com.cydevex.authentication.service.CompassAuthenticationService
import com.cydevex.authentication.viewmodel.AgentAuthenticationOptionsViewModel
import com.cydevex.authentication.viewmodel.AgentAuthenticationVerifyCodeViewModel
import com.cydevex.authentication.viewmodel.AuthenticationEmailStatusViewModel
import com.cydevex.authentication.viewmodel.AuthenticationViewModel
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationCreateAccountViewModel
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationOptionsViewModel
import com.cydevex.authentication.viewmodel.ConsumerAuthenticationPasswordViewModel
import com.cydevex.compass.agent.data.repositories.PeopleRepository
import com.cydevex.compass.agent.data.repositories.SoupRepository
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.agent.profile.viewModels.MyProfileViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileActivityViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileDealListingsDetailsViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileListingsViewModel
import com.cydevex.compass.agent.profile.viewModels.ProfileViewModel
import com.cydevex.compass.agentbranding.viewmodel.MyAgentBrandingViewModel
import com.cydevex.compass.agentbranding.viewmodel.OverwriteAgentBrandingViewModel
import com.cydevex.compass.agentbranding.viewmodel.PendingConnectionViewModel
import com.cydevex.compass.buildings.viewModels.BuildingDetailViewModel
import com.cydevex.compass.buildings.viewModels.BuildingMediaActivityViewModel
import com.cydevex.compass.buildings.viewModels.SavedBuildingsNotificationSettingViewModel
import com.cydevex.compass.buildings.viewModels.SavedBuildingsViewModel
import com.cydevex.compass.businessTracker.create.viewModels.FolderDetailsViewModel
import com.cydevex.compass.businessTracker.notes.viewModel.DealNotesViewModel
import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.businessTracker.repositories.ViewAllDealRepo
import com.cydevex.compass.businessTracker.tasks.viewModels.DealTasksViewModel
import com.cydevex.compass.businessTracker.viewModels.CollaborateFilterViewModel
import com.cydevex.compass.businessTracker.viewModels.CollaborateOwnerFilterViewModel
import com.cydevex.compass.businessTracker.viewModels.DealViewModel
import com.cydevex.compass.businessTracker.viewModels.EditDealsViewModel
import com.cydevex.compass.businessTracker.viewModels.SearchAddressViewModel
import com.cydevex.compass.businessTracker.viewModels.ViewAllDealsViewModel
import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealLocalDataSource
import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionRepositoryImpl
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDashboardRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.data.repositories.RecentlyViewedListingsRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.SavedSearchesRepositoryImpl
import com.cydevex.compass.clientDashboard.data.repositories.UserListingsRepositoryImpl
import com.cydevex.compass.clientDashboard.usecases.ClientCollectionUseCase
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionsListViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCommentsViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCreateCollectionViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientFavoritesViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientHomeViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientInvitationViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientListSavedSearchViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientNotInterestedViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientSavedSearchViewModel
import com.cydevex.compass.clientDashboard.viewModels.RecentlyViewedListingsViewModel
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.extensions.defaultSearchQuery
import com.cydevex.compass.extensions.toMapConstants
import com.cydevex.compass.instabug.InstabugPromptRepository
import com.cydevex.compass.instabug.InstabugPromptViewModel
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.compass.listingsV2.viewModels.ListingDetailV2ViewModel
import com.cydevex.compass.marketingcenter.repository.MarketingCenterRepository
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterCategoryViewModel
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterHomeScreenViewModel
import com.cydevex.compass.marketingcenter.viewModels.MarketingCenterShareSheetViewModel
import com.cydevex.compass.marketwatch.viewModels.CreateMarketWatchNameViewModel
import com.cydevex.compass.marketwatch.viewModels.EditMarketWatchViewModel
import com.cydevex.compass.marketwatch.viewModels.MarketWatchListingsViewModel
import com.cydevex.compass.marketwatch.viewModels.MarketWatchSummaryViewModel
import com.cydevex.compass.marketwatch.viewModels.MeMarketWatchViewModel
import com.cydevex.compass.models.listings.PaymentCalculations
import com.cydevex.compass.privacy.UserPrivacyViewModel
import com.cydevex.compass.repo.AboutContactActivityRepositoryImpl
import com.cydevex.compass.repo.AboutContactRepositoryImpl
import com.cydevex.compass.repo.AddToCollectionRepo
import com.cydevex.compass.repo.BoardsRepositoryImpl
import com.cydevex.compass.repo.CollectionsRepository
import com.cydevex.compass.repo.ContactsRepository
import com.cydevex.compass.repo.EditSaveSearchRepo
import com.cydevex.compass.repo.NotesRepositoryImpl
import com.cydevex.compass.repo.TourRepositoryImpl
import com.cydevex.compass.sharing.repositories.CollaborationShareRepository
import com.cydevex.compass.sharing.repositories.ContactShareRepository
import com.cydevex.compass.sharing.viewmodels.CollaborationShareViewModel
import com.cydevex.compass.sharing.viewmodels.ContactShareViewModel
import com.cydevex.compass.tasksharing.adapters.TaskDTO
import com.cydevex.compass.tasksharing.fragments.TasksListScreenType
import com.cydevex.compass.tasksharing.usecases.ContactsUseCase
import com.cydevex.compass.tasksharing.usecases.GetTeamMembersUseCase
import com.cydevex.compass.tasksharing.usecases.TaskUseCase
import com.cydevex.compass.tasksharing.viewmodels.AddEditTaskViewModel
import com.cydevex.compass.tasksharing.viewmodels.AssignTaskViewModel
import com.cydevex.compass.tasksharing.viewmodels.TaskBusinessFolderViewModel
import com.cydevex.compass.tasksharing.viewmodels.TaskContactsViewModel
import com.cydevex.compass.tasksharing.viewmodels.TasksFilterViewModel
import com.cydevex.compass.tasksharing.viewmodels.TasksListViewModel
import com.cydevex.compass.tasksharing.viewmodels.ViewTaskViewModel
import com.cydevex.compass.usecases.AddToBoardUseCase
import com.cydevex.compass.usecases.AddToCollectionUseCase
import com.cydevex.compass.usecases.EditSaveSearchUseCase
import com.cydevex.compass.viewmodels.EmailComposeViewModel
import com.cydevex.compass.viewmodels.MainViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionSharedViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionTrashViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionUnSharedViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionViewViewModel
import com.cydevex.compass.viewmodels.collaboration.EditCollectionModel
import com.cydevex.compass.viewmodels.collaboration.EditCollectionNotificationsSettingsViewModel
import com.cydevex.compass.viewmodels.collaboration.InviteCollaboratorViewModel
import com.cydevex.compass.viewmodels.collaboration.LinkToCollectionViewModel
import com.cydevex.compass.viewmodels.collections.AddToCollectionViewModel
import com.cydevex.compass.viewmodels.collections.CollectionInvitationViewModel
import com.cydevex.compass.viewmodels.collections.CollectionListingReviewViewModel
import com.cydevex.compass.viewmodels.collections.CollectionViewModel
import com.cydevex.compass.viewmodels.collections.CommentsThreadViewModel
import com.cydevex.compass.viewmodels.collections.CommentsViewModel
import com.cydevex.compass.viewmodels.collections.CreateCollectionMoreDetailsViewModel
import com.cydevex.compass.viewmodels.collections.EditCollectionViewModel
import com.cydevex.compass.viewmodels.contacts.AboutContactActivityViewModel
import com.cydevex.compass.viewmodels.contacts.AboutContactsViewModel
import com.cydevex.compass.viewmodels.contacts.ContactListViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsFilterViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsGroupsViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsOrganisationViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsSharingViewModel
import com.cydevex.compass.viewmodels.contacts.ContactsTagsViewModel
import com.cydevex.compass.viewmodels.contacts.CreateContactsViewModel
import com.cydevex.compass.viewmodels.contacts.LinkedContactsViewModel
import com.cydevex.compass.viewmodels.contacts.NotesViewModel
import com.cydevex.compass.viewmodels.identity.IdentityProfileViewModel
import com.cydevex.compass.viewmodels.listings.ConsumerSearchFilterViewModel
import com.cydevex.compass.viewmodels.listings.SearchContainerViewModel
import com.cydevex.compass.viewmodels.listings.SearchFilterViewModel
import com.cydevex.compass.viewmodels.listings.SearchQueryViewModel
import com.cydevex.compass.viewmodels.listings.SearchResultsViewModel
import com.cydevex.compass.viewmodels.listings.SearchSuggestViewModel
import com.cydevex.compass.viewmodels.listings.SearchViewModel
import com.cydevex.compass.viewmodels.listings.ShareActionViewModel
import com.cydevex.compass.viewmodels.listings.media.ListingPastPhotosViewModel
import com.cydevex.compass.viewmodels.listings.requestinfo.ContactAgentViewModel
import com.cydevex.compass.viewmodels.map.BuildingViewModel
import com.cydevex.compass.viewmodels.map.MapViewModel
import com.cydevex.compass.viewmodels.me.MeSavedSearchesViewModel
import com.cydevex.compass.viewmodels.me.MeSettingsViewModel
import com.cydevex.compass.viewmodels.me.MeViewModel
import com.cydevex.compass.viewmodels.me.UnsharedCollectionsListViewModel
import com.cydevex.compass.viewmodels.more.EditProfileViewModel
import com.cydevex.compass.viewmodels.more.MoreContainerViewModel
import com.cydevex.compass.viewmodels.more.MoreViewModel
import com.cydevex.compass.viewmodels.more.NotificationsSettingsListViewModel
import com.cydevex.compass.viewmodels.more.NotificationsSettingsViewModel
import com.cydevex.compass.viewmodels.more.SettingsRegionSelectorViewModel
import com.cydevex.compass.viewmodels.notifications.NotificationsTabViewModel
import com.cydevex.compass.viewmodels.savedSearches.EditSavedSearchViewModel
import com.cydevex.compass.viewmodels.savedSearches.SaveSearchViewModel
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchNotificationPreferenceViewModel
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchSettingsViewModel
import com.cydevex.compass.viewmodels.savedSearches.SavedSearchViewModel
import com.cydevex.compass.viewmodels.savedSearches.agentSaveSearch.CreateNewSaveSearchViewModel
import com.cydevex.compass.viewmodels.workspace.WorkspaceContainerViewModel
import com.cydevex.compass.viewmodels.workspace.WorkspaceViewModel
import com.cydevex.corelibrary.basevm.AgentBrandingAndClientConnectionViewModel
import com.cydevex.corelibrary.factories.CoreLibraryFactory

import java.util.UUID

import unnamed.AboutContactActivityUseCase
import unnamed.AboutContactUseCase
import unnamed.AppSettingsViewModel
import unnamed.AuthServiceProvider
import unnamed.BlankViewModel
import unnamed.BoardsUseCase
import unnamed.BuildingDetailTab
import unnamed.BuildingInfoViewModel
import unnamed.BuildingTransactionsViewModel
import unnamed.CollaborateFilterUseCase
import unnamed.CollectionBoardsUseCase
import unnamed.CollectionsUseCase
import unnamed.CompassConfig
import unnamed.ConfidentialDataViewModel
import unnamed.ConnectivityObserver
import unnamed.DealsUseCase
import unnamed.DefaultViewModel
import unnamed.FloorPlansViewModel
import unnamed.GetDealTasksUseCase
import unnamed.ImageGalleryViewModel
import unnamed.ListingDetailOrigin
import unnamed.ListingMediaViewModel
import unnamed.ListingPaymentViewModel
import unnamed.MapConstantsViewModel
import unnamed.MarketingCenterUseCase
import unnamed.MyProfileUseCase
import unnamed.NotesUseCase
import unnamed.PhotoViewModel
import unnamed.PlaceholderViewModel
import unnamed.PropertyAssessmentViewModel
import unnamed.SavedSearchesUseCases
import unnamed.SessionHandler
import unnamed.TaskSharedViewModel
import unnamed.TitleEditViewModel
import unnamed.UserAccountViewModel
import unnamed.UserListingsUseCase
import unnamed.UserPreferences
import unnamed.UserPrivacyRepository
import unnamed.UserScopeViewModel
import unnamed.ViewAllDealsUseCase

/**
 * Builds the app's view models from session state and core-library services. Most methods return a
 * new instance on every call. The exceptions are values held in lazy properties and those
 * delegated to compassFactory.sharedComponents(), which this class returns as given.
 */
@Suppress("TooManyFunctions")
class CompassViewModelFactory(
    private val sessionManager: SessionHandler,
    val coreLibraryFactory: CoreLibraryFactory,
    val compassFactory: CompassFactory,
    val compassRoomDb: CompassRoomDatabase,
    private val compassUserPrivacyRepository: UserPrivacyRepository
) {

    /**
     * These four values are read once, when the factory is constructed. coreLibraryFactory and
     * AuthServiceProvider must therefore be ready before this class is instantiated.
     */
    private val dataProvider = coreLibraryFactory.dataProvider()
    private val serviceFactory = coreLibraryFactory.serviceFactory()
    /**
     * This instance is fixed at construction and used by the consumer create-account and password
     * view models. The other auth view models call AuthServiceProvider.authService() at the time
     * each one is built.
     */
    private val authenticationService: CompassAuthenticationService =
        AuthServiceProvider.compassAuthenticationService()
    private val authConfig = coreLibraryFactory.authConfig()

    /**
     * Built once on first access, under Kotlin's default synchronized lazy. The same instance is
     * shared by the client home, client saved-search list and client saved-search view models.
     */
    val savedSearchesUseCases: SavedSearchesUseCases by lazy {
        SavedSearchesUseCases(
            SavedSearchesRepositoryImpl(
                dataProvider.savedSearchService(),
                dataProvider.savedSearchListingsService(),
                dataProvider.savedSearchesListService(),
                dataProvider.listingDetailService(),
                dataProvider.coreListingService()
            )
        )
    }

    /**
     * A new view model is created per call, directly over the notifications service without a
     * repository wrapper.
     */
    fun savedSearchNotificationPreferenceViewModel(savedSearchId: String): SavedSearchNotificationPreferenceViewModel {

        val repository = dataProvider.savedSearchNotificationsService()

        return SavedSearchNotificationPreferenceViewModel(
            repository,
            savedSearchId,
            sessionManager
        )
    }

    /**
     * One repository instance, created on first use. It is shared by collectionUseCase,
     * unsharedCollectionsListViewModel and inviteCollaboratorViewModel.
     */
    private val clientCollectionRepository: ClientCollectionRepositoryImpl by lazy {
        ClientCollectionRepositoryImpl(
            dataProvider.authService(),
            dataProvider.boardMembersService(),
            dataProvider.collectionsService(),
            dataProvider.userService()
        )
    }

    /**
     * Shared by every view model that takes collectionUseCase. It pulls in
     * clientCollectionRepository, so the first access here also creates that repository. The
     * BoardsRepositoryImpl inside is created once with it, unlike the per-call instances built
     * elsewhere in this class.
     */
    private val collectionUseCase: ClientCollectionUseCase by lazy {
        ClientCollectionUseCase(
            boardsRepository = BoardsRepositoryImpl(
                dataProvider.boardsService(),
                dataProvider.transactionService()
            ),
            dashboardRepository = clientCollectionRepository,
            sessionManager = sessionManager
        )
    }


    /**
     * A single remote data source, created lazily. The ClientCollectionsRepository and
     * CommentsRepository wrappers are rebuilt on every factory call but all delegate to this
     * instance.
     */
    private val clientDashboardRemoteDataSource: ClientDashboardRemoteDataSource by lazy {
        ClientDashboardRemoteDataSource(
            clientDashboardNetworkService = dataProvider.clientDashboardService(),
            savedSearchService = dataProvider.savedSearchesListService(),
            userService = dataProvider.buildingService()
        )
    }
    /**
     * Each call creates a new ClientDealsRepository. The local source wraps the Room DAO from
     * compassRoomDb, so separate instances read and write the same database tables.
     */
    fun clientCreateCollectionViewModel(isShared: Boolean?): ClientCreateCollectionViewModel {
        return ClientCreateCollectionViewModel(
            isShared = isShared,
            dealsRepository =
            ClientDealsRepository.create(
                clientDealRemoteDataSource = ClientDealRemoteDataSource(contactsClientDealsService = dataProvider.clientDealsService()),
                clientDealLocalDataSource = ClientDealLocalDataSource(clientDealDao = compassRoomDb.clientDealDao())
            ),
            collectionUseCase = collectionUseCase
        )
    }

    val soupRepository: SoupRepository by lazy {
        SoupRepository(dataProvider.soupService())
    }
    val peopleRepository: PeopleRepository by lazy {
        PeopleRepository(dataProvider.peopleService())
    }

    /**
     * Both repositories are lazy, shared members of this factory, so every profile view model uses
     * the same soup and contacts repositories.
     */
    fun profileViewModel(profileId: String?, entityInfo: EntityInfo?): ProfileViewModel {
        return ProfileViewModel(
            profileId,
            entityInfo,
            soupRepository,
            contactsRepository,
        )
    }

    /**
     * The lazy block reads sessionManager.user once, on first access, and that user stays
     * in the repository for the factory's lifetime. If the first access happens while nobody is
     * signed in, the captured value is whatever currentUser() returned at that moment.
     */
    private val contactsRepository: ContactsRepository by lazy {
        ContactsRepository(
            sessionManager.user,
            dataProvider.contactsService()
        )
    }

    /**
     * Unlike the other contacts view models, this one is a lazy val. The first caller creates it,
     * and every later caller gets that same instance for as long as this factory lives. The user
     * driver is read once, at that first access.
     */
    val contactsSharingViewModel: ContactsSharingViewModel by lazy {
        ContactsSharingViewModel(
            user = sessionManager.observeLoading(),
            emailService = dataProvider.emailService(),
            contactsService = dataProvider.contactsService()
        )
    }

    fun contactsOrganisationViewModel(): ContactsOrganisationViewModel {
        return ContactsOrganisationViewModel(
            sessionManager = sessionManager,
            contactsService = dataProvider.contactsService(),
        )
    }

    fun contactsGroupsViewModel(): ContactsGroupsViewModel {
        return ContactsGroupsViewModel(
            contactsService = dataProvider.contactsService(),
            sessionManager = sessionManager,
        )
    }

    fun contactsTagsViewModel(): ContactsTagsViewModel {
        return ContactsTagsViewModel(
            userManager = sessionManager,
            contactsService = dataProvider.contactsService(),
        )
    }

    fun contactsFilterViewModel(): ContactsFilterViewModel {
        return ContactsFilterViewModel(
            sessionManager = sessionManager,
            contactsService = dataProvider.contactsService(),
            contactValidator = coreLibraryFactory.dataProvider().contactValidator()
        )
    }

    fun contactListViewModel(listType: Int): ContactListViewModel {
        return ContactListViewModel(
            userManager = sessionManager,
            contactValidator = coreLibraryFactory.dataProvider().contactValidator(),
            contactsService = dataProvider.contactsService(),
            related = listType
        )
    }

    fun aboutContactsViewModel(): AboutContactsViewModel {
        return AboutContactsViewModel(
            sessionManager = sessionManager,
            contactValidator = coreLibraryFactory.dataProvider().contactValidator(),
            aboutContactRepository = AboutContactUseCase(
                AboutContactRepositoryImpl(
                    dataProvider.contactsService(),
                    dataProvider.peopleService(),
                    dataProvider.transactionService()
                )
            ),
            taskService = dataProvider.taskService(),
            transactionService = dataProvider.transactionService(),
            contactsService = dataProvider.contactsService()
        )
    }

    fun profileActivityViewModel(): ProfileActivityViewModel {
        return ProfileActivityViewModel(sessionManager)
    }

    /**
     * Status maps may be null and are handed through unchanged. The view model receives the shared
     * soupRepository.
     */
    fun profileDealListingsDetailsViewModel(
        isMyProfile: Boolean,
        info: EntityInfo?,
        initialTimePeriod: Period,
        listingStatuses: Map<String, ListingStatus>?,
        transactionStatuses: Map<String, OpportunityStage>?
    ): ProfileDealListingsDetailsViewModel {
        return ProfileDealListingsDetailsViewModel(
            isMyProfile,
            info,
            initialTimePeriod,
            listingStatuses,
            transactionStatuses,
            soupRepository,
        )
    }

    /**
     * Same shared soupRepository as the other profile view models. soupStatus and
     * statusDisplayName may both be null.
     */
    fun profileListingsViewModel(
        contactType: ContactType,
        info: EntityInfo?,
        listingStatuses: Map<String, ListingStatus>?,
        initialTimePeriod: Period,
        soupStatus: ListingStatus?,
        statusDisplayName: String?,
    ): ProfileListingsViewModel {
        return ProfileListingsViewModel(
            contactType,
            info,
            listingStatuses,
            initialTimePeriod,
            soupStatus,
            statusDisplayName,
            soupRepository,
        )
    }

    /**
     * Delegates to sharedComponents. createContactsViewModel(contact) further down builds a new
     * one directly from the contacts services instead.
     */
    fun contactsViewModel(): CreateContactsViewModel {
        return compassFactory.sharedComponents().createContactsViewModel()
    }

    fun aboutContactActivityViewModel(): AboutContactActivityViewModel {
        return AboutContactActivityViewModel(
            userManager = sessionManager,
            contactValidator = coreLibraryFactory.dataProvider().contactValidator(),
            aboutContactActivityRepository = AboutContactActivityUseCase(
                AboutContactActivityRepositoryImpl(
                    lsdService = dataProvider.contactActivityService(),
                    lookupService = dataProvider.lookupService(),
                )
            )
        )
    }

    fun contactShareViewModel(): ContactShareViewModel {
        return ContactShareViewModel(
            contactShareRepository = ContactShareRepository(
                emailService = coreLibraryFactory.dataProvider().emailService(),
                bundle = coreLibraryFactory.dataProvider().lookupService()
            ),
            user = sessionManager.user
        )
    }

    fun savedSearchViewModel(savedSearchId: String): SavedSearchViewModel {
        return SavedSearchViewModel(
            searchService = dataProvider.savedSearchService(),
            clientDashboardNetworkService =
            dataProvider.savedSearchesListService(),
            userService = dataProvider.savedSearchListingsService(),
            savedSearchId = savedSearchId,
            sessionManager = sessionManager,
            listingDetailService = dataProvider.listingDetailService(),
            coreLibraryListingService = dataProvider.coreListingService()
        )
    }

    /**
     * Every client view model built here gets its own ConnectivityObserver from authConfig.
     * Observers are not shared between screens. currentUserId is null when nobody is signed in.
     */
    fun clientFavoritesViewModel(collectionId: String?, favoritesTitle: String): ClientFavoritesViewModel {
        return ClientFavoritesViewModel(
            collectionId = collectionId,
            favoritesTitle = favoritesTitle,
            clientCollectionsRepo = ClientCollectionsRepository(clientDashboardRemoteDataSource),
            commandsRepository = ListingCommandsRepository(dataProvider.listingCommandsService()),
            tourRepository = TourRepositoryImpl(dataProvider.tourService()),
            connected = ConnectivityObserver(coreLibraryFactory.authConfig()),
            currentUserId = sessionManager.user?.userId()
        )
    }

    fun folderDetailsViewModel(): FolderDetailsViewModel {
        return FolderDetailsViewModel(dataProvider.transactionService())
    }

    fun clientHomeViewModel(
        workerPhotoCTAResult: StartForResult? = null,
        urlPhotoCTAResult: StartForResult? = null,
        customNotificationToggleHook: StartForResult? = null
    ): ClientHomeViewModel {
        // The deals repository is created fresh per call from a remote source and the Room-backed
        // local source. Board and comment repositories are new wrappers around the shared
        // clientDashboardRemoteDataSource. The three StartForResult hooks default to null for
        // callers that do not handle those results.
        return ClientHomeViewModel(
            contactsClientDealsService = ClientDealsRepository.create(
                ClientDealRemoteDataSource(
                    dataProvider.clientDealsService()
                ),
                ClientDealLocalDataSource(compassRoomDb.clientDealDao())
            ),
            clientDashboardRepository = ClientDashboardRepository(
                remoteDataSource = clientDashboardRemoteDataSource,
                viewedListings = RecentlyViewedListingsRemoteDataSource(dataProvider.recentlyViewedListingsService())
            ),
            commandsRepository = ListingCommandsRepository(dataProvider.listingCommandsService()),
            boardsRepository = ClientCollectionsRepository(clientDashboardRemoteDataSource),
            connected = ConnectivityObserver(coreLibraryFactory.authConfig()),
            commentsRepository = CommentsRepository(clientDashboardRemoteDataSource),
            savedSearchesUseCases = savedSearchesUseCases,
            collectionUseCase = collectionUseCase,
            workerPhotoCTAResult = workerPhotoCTAResult,
            urlPhotoCTAResult = urlPhotoCTAResult,
            customNotificationToggleHook = customNotificationToggleHook,
            sessionManager = sessionManager
        )
    }

    /**
     * The invitation view model gets the user id as read at this moment, plus a new Room-backed
     * deals repository.
     */
    fun clientInvitationViewModel(): ClientInvitationViewModel {
        return ClientInvitationViewModel(
            sessionManager.user?.userId(),
            ClientDealsRepository.create(
                ClientDealRemoteDataSource(dataProvider.clientDealsService()),
                ClientDealLocalDataSource(compassRoomDb.clientDealDao())
            )
        )
    }

    fun clientListSavedSearchViewModel(): ClientListSavedSearchViewModel {
        // The user id is read once, at creation. A view model built while signed out keeps a null
        // id.
        return ClientListSavedSearchViewModel(savedSearchesUseCases, sessionManager.user?.userId())
    }

    fun clientNotInterestedViewModel(listingId: String?): ClientNotInterestedViewModel {
        return ClientNotInterestedViewModel(
            listingId = listingId,
            repository = ClientCollectionsRepository(
                clientDashboardRemoteDataSource
            ),
            currentUserId = sessionManager.user?.userId()
        )
    }

    fun clientCommentsViewModel(collectionId: String?): ClientCommentsViewModel {
        return ClientCommentsViewModel(
            collectionId = collectionId,
            repository = CommentsRepository(
                clientDashboardRemoteDataSource
            ),
            currentUserId = sessionManager.user?.userId()
        )
    }

    fun clientCollectionsListViewModel(collectionId: String?): ClientCollectionsListViewModel {
        return ClientCollectionsListViewModel(
            collectionId,
            sessionManager.user?.userId(),
            ClientCollectionsRepository(clientDashboardRemoteDataSource)
        )
    }

    /**
     * highlightedListingId, notificationId and openComments are optional, so the common
     * open-a-board path passes only the client and board.
     */
    fun clientCollectionViewModel(
        clientId: String?,
        boardId: String,
        boardTitle: String,
        highlightedListingId: String? = null,
        notificationId: String? = null,
        openComments: Boolean = false
    ): ClientCollectionViewModel {
        // Arguments here are positional. notificationId is passed before highlightedListingId, the
        // reverse of this function's own parameter order. Both are String?, so reordering either
        // list would compile and silently swap the two values.
        return ClientCollectionViewModel(
            clientId,
            boardId,
            boardTitle,
            notificationId,
            highlightedListingId,
            openComments,
            CollectionsUseCase(
                CollectionsRepository(
                    dataProvider.collectionCollaborationService(),
                    dataProvider.authService()
                )
            ),
            collectionUseCase,
            UserListingsUseCase(
                UserListingsRepositoryImpl(
                    dataProvider.listingDetailService(),
                    RecentlyViewedListingsRemoteDataSource(dataProvider.recentlyViewedListingsService())
                )
            ),
            TourRepositoryImpl(dataProvider.tourService()),
            ListingCommandsRepository(dataProvider.listingCommandsService()),
            ClientDealsRepository.create(
                ClientDealRemoteDataSource(dataProvider.clientDealsService()),
                ClientDealLocalDataSource(compassRoomDb.clientDealDao())
            ),
            compassFactory.sharedComponents().collectionsConfig(),
            ConnectivityObserver(coreLibraryFactory.authConfig()),
            sessionManager.user?.userId()
        )
    }

    /**
     * The id, name and query are bound into the use case, not the view model, so one use case
     * instance serves exactly one saved search.
     */
    fun editSavedSearchViewModel(
        savedSearchId: String,
        savedSearchName: String, searchQuery: String?
    ): EditSavedSearchViewModel {
        return EditSavedSearchViewModel(
            editSaveSearchUseCase = EditSaveSearchUseCase(
                repo = EditSaveSearchRepo(
                    savedSearchService = dataProvider.savedSearchService(),
                    savedSearchesNotificationsService = dataProvider.savedSearchNotificationsService(),
                    authService = dataProvider.authService()
                ),
                savedSearchId = savedSearchId, savedSearchName = savedSearchName,
                searchQuery = searchQuery,
                sessionManager = sessionManager
            )
        )
    }

    fun saveSearchViewModel(savedSearchId: String): SaveSearchViewModel {
        return SaveSearchViewModel(
            savedSearchService = dataProvider.savedSearchService(),
            notificationService = dataProvider.savedSearchNotificationsService(),
            savedSearchId = savedSearchId,
            authenticatedUser = sessionManager.user,
            contactValidator = coreLibraryFactory.dataProvider().contactValidator()
        )
    }


    fun clientSavedSearchViewModel(savedSearchId: String, savedSearchName: String): ClientSavedSearchViewModel {
        return ClientSavedSearchViewModel(
            savedSearchId,
            savedSearchName = savedSearchName,
            connected = ConnectivityObserver(coreLibraryFactory.authConfig()),
            savedSearchesUseCases = savedSearchesUseCases,
            usecase = UserListingsUseCase(
                repository = UserListingsRepositoryImpl(
                    dataProvider.listingDetailService(),
                    RecentlyViewedListingsRemoteDataSource(dataProvider.recentlyViewedListingsService())
                )
            )
        )
    }

    fun identityProfileViewModel(): IdentityProfileViewModel {
        return IdentityProfileViewModel(dataProvider.identityService())
    }

    /**
     * Returned from sharedComponents, not constructed here. The tasks list and deal tasks view
     * models take this value as a parameter instead of fetching it themselves.
     */
    fun taskViewModel(): TaskSharedViewModel {
        return compassFactory.sharedComponents().taskSharedViewModel()
    }

    fun workspaceContainerViewModel(): WorkspaceContainerViewModel {
        // Only the session manager is injected. The view model reads user state from it on demand,
        // not from a value captured here.
        return WorkspaceContainerViewModel(
            userManager = sessionManager
        )
    }

    fun workspaceViewModel(): WorkspaceViewModel {
        return WorkspaceViewModel(
            authService = dataProvider.authService(),
            savedSearchService = dataProvider.savedSearchesListService(),
            userService = dataProvider.buildingService(),
            user = sessionManager.user
        )
    }

    fun savedSearchSettingsViewModel(
        savedSearchId: String, initialSavedSearchName: String
    ): SavedSearchSettingsViewModel = SavedSearchSettingsViewModel(
        dataProvider.savedSearchService(), dataProvider.savedSearchNotificationsService(),
        savedSearchId, initialSavedSearchName, sessionManager.user,
        coreLibraryFactory.dataProvider().contactValidator()
    )

    /**
     * The saved search id, name and listing ids are fixed in the use case at creation. A different
     * selection needs a new view model.
     */
    fun linkToCollectionViewModel(
        savedSearchId: String, savedSearchName: String, listingIDs: List<String>
    ): LinkToCollectionViewModel {
        return LinkToCollectionViewModel(
            useCase = AddToCollectionUseCase(
                repository =
                AddToCollectionRepo(
                    dataProvider.boardsService(),
                    dataProvider.collectionItemsService(),
                    dataProvider.authService()
                ),
                savedSearchId = savedSearchId,
                savedSearchName = savedSearchName,
                listingIds = listingIDs
            )
        )
    }

    /**
     * Both the egest version service and the egest service come from serviceFactory, which was
     * fetched once at construction.
     */
    fun settingsRegionSelectorViewModel() = SettingsRegionSelectorViewModel(
        sessionManager,
        serviceFactory.egestVersionService(),
        dataProvider.peopleService(), serviceFactory.egestService()
    )

    /**
     * Reads the stored search state and pushes the voice text into SearchFilterViewModel before
     * the SearchViewModel is built. With no stored query, a fresh SearchQuery() is used instead.
     */
    fun searchContainerViewModel(): SearchContainerViewModel {
        val searchQuery = compassFactory.sharedComponents().searchStateStore().searchQuery() ?: SearchQuery()
        val voiceSearchText = compassFactory.sharedComponents().searchStateStore().voiceSearchText() ?: ""
        // This is a static setter, so every call to this method overwrites the previous voice
        // text, with an empty string when none is stored. It runs before searchViewModel(...) so
        // anything read while that graph is built sees the current value.
        SearchFilterViewModel.setVoiceSearchText(voiceSearchText)
        val searchViewModel = searchViewModel(searchQuery)
        return SearchContainerViewModel(
            searchViewModel = searchViewModel,
            compassSearchService = compassFactory.sharedComponents().compassSearchService()
        )
    }

    /**
     * Builds its own SearchViewModel and SearchQueryViewModel from query. It does not reuse the
     * one held by the search container.
     */
    fun searchSuggestViewModel(query: SearchQuery): SearchSuggestViewModel =
        SearchSuggestViewModel(
            searchViewModel(query),
            serviceFactory.egestVersionService(),
            compassFactory.sharedComponents().searchHistoryStore(),
            coreLibraryFactory.dataProvider().contactValidator(),
            coreLibraryFactory.dataProvider().geocoderService(),
        )

    fun searchAddressViewModel() = SearchAddressViewModel(
        coreLibraryFactory.dataProvider().geocoderService(), sessionManager.user
    )

    fun searchResultsViewModel(
        sessionId: UUID?,
    ) = SearchResultsViewModel(
        sessionManager = sessionManager,
        searchSessionId = sessionId,
        appStateObserver = coreLibraryFactory.appStateObserver(),
        connected = ConnectivityObserver(coreLibraryFactory.authConfig())
    )

    /**
     * Every call creates a new SearchQueryViewModel for query, so two SearchViewModels built from
     * this method never share query state through it.
     */
    fun searchViewModel(query: SearchQuery) = SearchViewModel(
        searchQueryViewModel = searchQueryViewModel(query),
        savedSearchService = dataProvider.savedSearchesListService(),
        notificationService = dataProvider.savedSearchNotificationsService(),
        listingDetailService = dataProvider.listingDetailService(),
        userService = dataProvider.searchUserService(),
        egestService = serviceFactory.egestService(),
        egestVersionService = serviceFactory.egestVersionService(),
        authConfig = compassFactory.sharedComponents().searchStateStore(),
        coreLibraryListingService = dataProvider.coreListingService(),
        collaborationRepository = dataProvider.collaborationService(),
        contactService = dataProvider.searchContactsService(),
    )

    /**
     * query may be null and is passed through unchanged. The search container substitutes an empty
     * SearchQuery before reaching here, but other callers may not.
     */
    fun searchQueryViewModel(query: SearchQuery?): SearchQueryViewModel {
        return SearchQueryViewModel(
            searchQuery = query,
            sessionManager = sessionManager,
            compassSearchService = compassFactory.sharedComponents().compassSearchService(),
            compassConfig = compassFactory.sharedComponents().searchStateStore()
        )
    }

    /**
     * The SearchQueryViewModel is created here for this filter alone, separate from any other
     * search screen's.
     */
    fun searchFilterViewModel(
        searchQuery: SearchQuery,
        isPickingSavedSearch: Boolean,
        isFilterForm: Boolean, timeFrame: String
    ): SearchFilterViewModel =
        SearchFilterViewModel(
            searchQueryViewModel(searchQuery),
            isPickingSavedSearch,
            isFilterForm,
            timeFrame,
            dataProvider.searchFilterService(),
            compassFactory.sharedComponents().compassSearchService(),
            dataProvider.listingDetailService(),
            compassFactory.sharedComponents().searchStateStore(),
            serviceFactory.egestVersionService()
        )

    fun consumerSearchFilterViewModel(
        searchQuery: SearchQuery,
        isSearchActive: Boolean,
        isPickSavedSearch: Boolean
    ): ConsumerSearchFilterViewModel =
        ConsumerSearchFilterViewModel(
            searchQuery = searchQuery,
            isSearchActive = isSearchActive,
            isPickingSavedSearch = isPickSavedSearch,
            compassSearchService = compassFactory.sharedComponents().searchStateStore()
        )

    /**
     * query may be null. Each call gets its own ConnectivityObserver.
     */
    fun buildingViewModel(query: SearchQuery?) = BuildingViewModel(query, sessionManager, dataProvider.listingDetailService(), ConnectivityObserver(coreLibraryFactory.authConfig()))

    /**
     * Uses the device location on launch unless the caller passes false.
     */
    fun mapViewModel(
        useUserLocationOnLaunch: Boolean = true
    ): MapViewModel {
        return MapViewModel(useUserLocationOnLaunch,
            sessionManager,
            coreLibraryFactory.serviceFactory().locationService(),
            coreLibraryFactory.dataProvider().mapService(),
            coreLibraryFactory.dataProvider().contactValidator()
        )
    }


    /**
     * location may end up null through the agent branch, and MapConstantsViewModel receives it as
     * is.
     */
    fun mapConstantsViewModel(): MapConstantsViewModel {
        // Last search area first; agents then fall back to their region, everyone else to the default search area.
        val location = compassFactory.sharedComponents().searchStateStore().searchQuery()
            ?.let { toMapConstants(it) }
            ?: if (sessionManager.user?.isAgent() == true) {
                // currentUser() is read a second time here. If the agent has no region, or the
                // user is gone by this read, the chain yields null and mapTarget is null.
                sessionManager.user?.region()?.mapConstants()
            } else {
                // Non-agents, including signed-out sessions where currentUser() is null, fall back
                // to the default search query.
                toMapConstants(defaultSearchQuery())
            }
        return MapConstantsViewModel(
            mapTarget = location,
            connected = ConnectivityObserver(coreLibraryFactory.authConfig())
        )
    }

    /**
     * sessionId defaults to null for media opened outside a search session.
     */
    fun processedListingViewModel(
        listing: ProcessedListing, showDetails: Boolean,
        selectedTab: MediaGalleryCTA, sessionId: UUID? = null
    ): ListingMediaViewModel =
        ListingMediaViewModel(
            processedListing = listing,
            showDetails = showDetails,
            selectedCTA = selectedTab,


            sessionId = sessionId,
            connected = ConnectivityObserver(coreLibraryFactory.authConfig()),
            authenticatedUser = sessionManager
        )



    /**
     * The constructor arguments are positional, and session is passed after isDirectNav rather
     * than second as in this parameter list. Many neighbouring parameters share the types String?
     * and Boolean, so a reordering mistake here still compiles.
     */
    fun listingDetailV2ViewModel(
        listingURL: String?,
        listingSha: String?,
        session: UUID?,
        isForeclosure: Boolean,
        isNoteHolder: Boolean,
        isDirectNav: Boolean,
        transactionId: String?,
        dealId: String?,
        leadSource: String?,
        buildingId: String?,
        listingType: ListingDetailOrigin?,
        navigationSource: String?,
    ) = ListingDetailV2ViewModel(
        listingURL,
        listingSha,
        isForeclosure,
        isNoteHolder,
        isDirectNav,
        session,
        transactionId,
        dealId,
        leadSource,
        buildingId,
        listingType,
        navigationSource,
        sessionManager,
        dataProvider.listingDetailService(),
        ConnectivityObserver(coreLibraryFactory.authConfig()),
        dataProvider.listingPhotosService(),
        dataProvider.listingTransactionService(),
        dataProvider.listingViewHistoryService(),
        compassFactory.sharedComponents().configManager().config(),
        dataProvider.identityService(),
        dataProvider.clientDashboardService(),
        TourRepositoryImpl(dataProvider.tourService()),
        ListingCommandsRepository(dataProvider.listingCommandsService())
    )

    /**
     * listing may be null. The view model also receives the current config snapshot from the
     * shared config manager.
     */
    fun contactAgentViewModel(listing: ProcessedListing?, isAgentListing: Boolean): ContactAgentViewModel {
        return ContactAgentViewModel(
            listing,
            isAgentListing,
            dataProvider.contactAgentService(),
            sessionManager,
            compassFactory.sharedComponents().configManager().config()
        )
    }

    fun savedBuildingsViewModel(): SavedBuildingsViewModel {
        return SavedBuildingsViewModel(
            buildingService = dataProvider.buildingService(),
            userManager = sessionManager.user
        )
    }

    /**
     * address, cityStateZip and tab are optional. Only buildingId and isMySaved are required.
     */
    fun buildingDetailViewModel(
        buildingId: String,
        isMySaved: Boolean,
        address: String?,
        cityStateZip: String?,
        tab: BuildingDetailTab?
    ): BuildingDetailViewModel {
        return BuildingDetailViewModel(
            buildingId = buildingId,
            isMySaved = isMySaved,
            propertyAddress = address,
            cityStateZip = cityStateZip,
            tab = tab,
            authenticatedUser = sessionManager,
            buildingService = dataProvider.buildingService(),
            savedSearchesNotificationsService = dataProvider.savedBuildingsService(),
            connected = ConnectivityObserver(coreLibraryFactory.authConfig())
        )
    }

    fun buildingMediaActivityViewModel(
        building: ProcessedBuilding,
        selectedSha: String?,
        selectedTab: MediaGalleryCTA
    ): BuildingMediaActivityViewModel {
        return BuildingMediaActivityViewModel(
            building,
            selectedSha,
            selectedTab,
            dataProvider.savedBuildingsService(),
            sessionManager,
            ConnectivityObserver(coreLibraryFactory.authConfig())
        )
    }

    /**
     * Creates its own deals repository chain per call. Filter state is not shared with
     * viewAllDealsViewModel through this factory.
     */
    fun collaborateFilterViewModel() = CollaborateFilterViewModel(
        CollaborateFilterUseCase(
            apiRepository = ViewAllDealRepo(
                DealsRepositoryImpl(
                    dataProvider.transactionService(),
                    dataProvider.boardsService()
                )
            )
        )
    )

    fun collaborateOwnerFilterViewModel(): CollaborateOwnerFilterViewModel {
        val user = sessionManager.user
        // A missing user or person gives an empty id instead of null, because the view model takes
        // a non-null String.
        val id = user?.person?.personID ?: ""
        return CollaborateOwnerFilterViewModel(
            currentUserId = id
        )
    }

    fun collaborationShareViewModel(): CollaborationShareViewModel {
        return CollaborationShareViewModel(
            CollaborationShareRepository(coreLibraryFactory.dataProvider().emailService()),
            sessionManager.user
        )
    }

    /**
     * A new ViewAllDealsUseCase per call. The task business folder view model builds an identical
     * but separate chain.
     */
    fun viewAllDealsViewModel() = ViewAllDealsViewModel(
        ViewAllDealsUseCase(
            apiRepository = ViewAllDealRepo(
                DealsRepositoryImpl(
                    dataProvider.transactionService(),
                    dataProvider.boardsService()
                )
            )
        ), authenticatedUser = sessionManager
    )

    fun editCollectionModel(
        boardId: String,
        boardName: String,
        ownerId: String
    ): EditCollectionModel {
        return EditCollectionModel(
            boardId,
            boardName,
            ownerId,
            authenticatedUser = sessionManager.user,
            boardsService = dataProvider.boardsService(),
            collectionsService = dataProvider.collectionsService(),
            authenticationService = dataProvider.authService()
        )
    }

    @Suppress("MaxLineLength")
    fun collectionViewModel(
        boardId: String,
        boardName: String,
        ownerId: String,
        invitationId: String
    ): CollectionViewModel {
        return CollectionViewModel(
            boardId,
            boardName,
            ownerId,
            invitationId,
            commandsRepository = ListingCommandsRepository(dataProvider.listingCommandsService()),
            boardsService = dataProvider.boardsService(),
            userService = dataProvider.listingDetailService(),
            compassSearchService = dataProvider.userService(),
            useCase = collectionUseCase,
            collectionService = CollectionsUseCase(
                repo = CollectionsRepository(
                    collectionService = dataProvider.collectionCollaborationService(),
                    userService = dataProvider.authService()
                )
            ),
            authenticatedUser = sessionManager,
            compassConfig = compassFactory.sharedComponents().collectionsConfig()
        )
    }

    fun instabugPromptViewModel(): InstabugPromptViewModel {
        return InstabugPromptViewModel(sessionManager, InstabugPromptRepository(coreLibraryFactory.appStateObserver()))
    }

    /**
     * boardId is passed to the view model under its invitation id parameter.
     */
    fun collectionInvitationViewModel(boardId: String): CollectionInvitationViewModel {
        return CollectionInvitationViewModel(
            invitationId = boardId,
            authService = dataProvider.authService(),
            boardsService = dataProvider.boardsService(),
            collectionsService = dataProvider.collectionsService(),
            personsService = dataProvider.personsService(),
            userDriver = sessionManager.observeLoading(),
        )
    }

    fun editCollectionViewModel(
        boardId: String,
        boardName: String,
        ownerId: String
    ): EditCollectionViewModel {
        return EditCollectionViewModel(
            boardId,
            boardName,
            ownerId,
            boardsService = dataProvider.boardsService(),
            authService = dataProvider.authService(),
            egestService = dataProvider.savedSearchNotificationsService(),
            authenticatedUser = sessionManager.user,
            contactValidator = coreLibraryFactory.dataProvider().contactValidator(),
        )
    }

    /**
     * Boards are added through a new AddToBoardUseCase per call, not through the shared
     * collectionUseCase.
     */
    fun createCollectionMoreDetailsViewModel(
        searchQuery: SearchQuery,
        entityIdsToAdd: List<String>
    ): CreateCollectionMoreDetailsViewModel {
        return CreateCollectionMoreDetailsViewModel(
            user = sessionManager.user,
            searchQuery = searchQuery,
            entityIdsToAdd = entityIdsToAdd,
            savedSearchService = dataProvider.savedSearchNotificationsService(),
            authService = dataProvider.boardMembersService(),
            collectionsService = dataProvider.collectionsService(),
            boardsService = dataProvider.collectionItemsService(),
            useCase = AddToBoardUseCase(
                repository = BoardsRepositoryImpl(
                    dataProvider.boardsService(),
                    dataProvider.transactionService()
                )
            )
        )
    }

    fun addToCollectionViewModel(listings: List<String>): AddToCollectionViewModel {
        return AddToCollectionViewModel(
            selectedEntityIds = listings,
            authService = dataProvider.authService(),
            boardsService = dataProvider.boardsService(),
            user = sessionManager.user
        )
    }

    /**
     * The same sessionManager is handed to both the team-members use case and the view model.
     */
    fun tasksFilterViewModel() =
        TasksFilterViewModel(
            useCase = GetTeamMembersUseCase(
                contactsService = dataProvider.contactsService(),
                authenticatedUser = sessionManager
            ),
            authenticatedUser = sessionManager
        )

    /**
     * taskSharedViewModel comes from the caller, normally taskViewModel(). Passing a different
     * instance separates this list from whatever else holds the shared one.
     */
    fun tasksListViewModel(
        screenType: TasksListScreenType,
        taskSharedViewModel: TaskSharedViewModel
    ) = TasksListViewModel(
        sessionManager = sessionManager,
        screenType = screenType,
        taskService = dataProvider.taskService(),
        transactionService = dataProvider.transactionService(),
        contactsService = dataProvider.contactsService(),
        taskSharedViewModel = taskSharedViewModel
    )

    /**
     * The count strings are passed in by the caller, not resolved here. Team members and deal
     * tasks each get a new use case over the task and contacts services.
     */
    fun dealTasksViewModel(
        dealId: String,
        noTaskCountString: String,
        pendingCountString: String,
        taskSharedViewModel: TaskSharedViewModel
    ) = DealTasksViewModel(
        dealId, noTaskCountString, pendingCountString,
        taskSharedViewModel, dataProvider.taskService(), dataProvider.transactionService(),
        dataProvider.contactsService(),
        GetTeamMembersUseCase(dataProvider.contactsService(), sessionManager),
        GetDealTasksUseCase(dataProvider.taskService()),
        sessionManager
    )

    fun taskContactsViewModel() = TaskContactsViewModel(
        contactsUseCase = ContactsUseCase(
            contactsService = dataProvider.contactsService(),
            authenticatedUser = sessionManager
        )
    )

    fun taskBusinessFolderViewModel() = TaskBusinessFolderViewModel(
        ViewAllDealsUseCase(
            apiRepository = ViewAllDealRepo(
                DealsRepositoryImpl(
                    dataProvider.transactionService(),
                    dataProvider.boardsService()
                )
            )
        )
    )

    fun emailComposeViewModel(
        listingShaIds: List<String>
    ): EmailComposeViewModel {
        return EmailComposeViewModel(
            listingShaIds = listingShaIds,
            emailService = coreLibraryFactory.dataProvider().shareEmailService(),
            user = sessionManager.user
        )
    }

    /**
     * message may be null. product is passed through as given.
     */
    fun shareActionViewModel(listingShaIds: List<String>, message: String?, product: String): ShareActionViewModel {
        return ShareActionViewModel(
            listingShaIds,
            message,
            product,
            coreLibraryFactory.dataProvider().shareEmailService(),
            sessionManager.user
        )
    }

    fun collectionListingReviewViewModel(boardId: String, boardName: String?): CollectionListingReviewViewModel {
        return CollectionListingReviewViewModel(
            commandsRepository = ListingCommandsRepository(dataProvider.listingCommandsService()),
            collectionsService = dataProvider.collectionCollaborationService(),
            boardId = boardId,
            user = sessionManager.user,
            appStateObserver = coreLibraryFactory.appStateObserver(),
            boardName = boardName ?: "",
            compassConfig = compassFactory.sharedComponents().collectionsConfig(),
            authService = dataProvider.commentsService()
        )
    }

    /**
     * threadId and listingId are both nullable and passed on as received.
     */
    fun commentsThreadViewModel(
        boardId: String,
        listingId: String?,
        threadId: String?,
        listingAddress: String?,
        listingPhotoUrl: String?,
        isFromNotification: Boolean
    ): CommentsThreadViewModel {
        return CommentsThreadViewModel(
            threadId,
            boardId,
            listingId,
            listingAddress,
            listingPhotoUrl,
            isFromNotification,
            dataProvider.boardsService(),
            dataProvider.authService(),
            dataProvider.collectionCollaborationService(),
            dataProvider.commentsService(),
            compassFactory.sharedComponents().collectionsConfig(),
            sessionManager.user
        )
    }

    /**
     * comments may be null, and the user is captured at creation.
     */
    fun commentsViewModel(collectionId: String, listingId: String?, comments: List<String>?): CommentsViewModel {
        return CommentsViewModel(
            collectionId,
            listingId,
            comments,
            sessionManager.user,
            coreLibraryFactory.dataProvider().contactValidator(),
            dataProvider.boardsService(),
            dataProvider.authService(),
            dataProvider.commentsService(),
            dataProvider.collectionCollaborationService(),
            compassFactory.sharedComponents().collectionsConfig()
        )
    }

    /**
     * Three separate BoardsRepositoryImpl-backed objects are created per call: one passed directly
     * and two inside the use case and deals repository. None is shared with collectionUseCase.
     */
    fun collectionViewViewModel(collectionId: String, showCollaboratorsView: Boolean): CollectionViewViewModel {
        return CollectionViewViewModel(
            boardId = collectionId,
            showCollaboratorsView = showCollaboratorsView,
            user = sessionManager.user,
            commandsRepository = ListingCommandsRepository(dataProvider.listingCommandsService()),
            boardsService = BoardsRepositoryImpl(dataProvider.boardsService(), dataProvider.transactionService()),
            collectionsService = CollectionBoardsUseCase(
                repo = BoardsRepositoryImpl(
                    dataProvider.boardsService(),
                    dataProvider.transactionService()
                ),
                collaborationService = CollectionsRepository(
                    collectionService = dataProvider.collectionCollaborationService(),
                    userService = dataProvider.authService()
                ),
            ),
            dealsRepository = DealsRepositoryImpl(
                dataProvider.transactionService(),
                dataProvider.boardsService()
            )
        )
    }

    /**
     * Takes an existing CollectionViewViewModel instead of building one, so
     * collectionViewViewModel(...) has to be called first. The collections use case is new per
     * call.
     */
    fun collectionSharedViewModel(collectionViewViewModel: CollectionViewViewModel) = CollectionSharedViewModel(
        collectionViewViewModel = collectionViewViewModel, collectionsService = CollectionsUseCase(
            repo = CollectionsRepository(
                collectionService = dataProvider.collectionCollaborationService(),
                userService = dataProvider.authService()
            )
        )
    )

    fun unsharedCollectionsListViewModel() =
        UnsharedCollectionsListViewModel(
            repository = clientCollectionRepository
        )

    /**
     * Also depends on an already-built CollectionViewViewModel. The board and collection use cases
     * each get their own BoardsRepositoryImpl instance.
     */
    fun collectionUnSharedViewModel(collectionViewViewModel: CollectionViewViewModel) =
        CollectionUnSharedViewModel(
            collectionViewViewModel = collectionViewViewModel, boardsService = CollectionBoardsUseCase(
                repo = BoardsRepositoryImpl(
                    dataProvider.boardsService(),
                    dataProvider.transactionService()
                ),
                collaborationService = CollectionsRepository(
                    collectionService = dataProvider.collectionCollaborationService(),
                    userService = dataProvider.authService()
                ),
            ), collectionsService = BoardsUseCase(
                repo = BoardsRepositoryImpl(
                    dataProvider.boardsService(),
                    dataProvider.transactionService()
                )
            )
        )

    /**
     * Depends on an already-built CollectionViewViewModel, like the shared and unshared variants
     * above.
     */
    fun collectionTrashViewModel(collectionViewViewModel: CollectionViewViewModel) =
        CollectionTrashViewModel(
            collectionViewViewModel = collectionViewViewModel, collectionsService = CollectionsUseCase(
                repo = CollectionsRepository(
                    collectionService = dataProvider.collectionCollaborationService(),
                    userService = dataProvider.authService()
                )
            )
        )

    /**
     * Shares clientCollectionRepository with the client collection screens. The deals repository
     * is new per call.
     */
    fun inviteCollaboratorViewModel(collectionId: String, contactIds: Set<String>, personIds: Set<String>): InviteCollaboratorViewModel {
        return InviteCollaboratorViewModel(
            collectionId = collectionId,
            selectedContactIds = contactIds,
            existingCollaboratorPersonIds = personIds,
            collectionsRepository = clientCollectionRepository,
            dealsRepository = DealsRepositoryImpl(dataProvider.transactionService(), dataProvider.boardsService())
        )
    }

    fun editCollectionNotificationsSettingsViewModel(
        collectionId: String,
        boardDescription: String?,
        deliveryChannels: List<DeliveryChannel>,
        types: List<String>,


    ): EditCollectionNotificationsSettingsViewModel {
        return EditCollectionNotificationsSettingsViewModel(
            savedSearchsNotificationService = dataProvider.savedSearchNotificationsService(),
            appstateObserver = serviceFactory.egestVersionService(),
            boardDescription = boardDescription,
            boardId = collectionId,
            currentChannels = deliveryChannels,
            disabledChannels = types
        )
    }

    fun assignTaskViewModel(): AssignTaskViewModel {
        return AssignTaskViewModel(
            authenticatedUser = sessionManager,
            useCase = GetTeamMembersUseCase(
                contactsService = dataProvider.contactsService(),
                authenticatedUser = sessionManager
            )
        )
    }

    /**
     * The task service is passed both directly and wrapped in a new TaskUseCase. Both wrap the
     * same dataProvider call.
     */
    fun viewTaskViewModel(taskDTO: TaskDTO, taskId: String?): ViewTaskViewModel {
        return ViewTaskViewModel(
            task = taskDTO,
            taskId = taskId,
            taskService = dataProvider.taskService(),
            useCase = TaskUseCase(
                taskService = dataProvider.taskService()
            )
        )
    }

    /**
     * task, transaction and both ids are all nullable and are forwarded unchanged.
     */
    fun addEditTaskViewModel(task: TaskDTO?, transaction: Contact?, contactId: String?, transactionId: String?): AddEditTaskViewModel {
        return AddEditTaskViewModel(
            task = task,
            transaction = transaction,
            contactId = contactId,
            transactionId = transactionId,
            taskService = dataProvider.taskService(),
            useCase = TaskUseCase(
                taskService = dataProvider.taskService()
            ),
            authenticatedUser = sessionManager
        )
    }

    /**
     * The user is read at creation, so the view model carries null if built while signed out.
     */
    fun createNewSaveSearchViewModel(searchQuery: SearchQuery): CreateNewSaveSearchViewModel {
        return CreateNewSaveSearchViewModel(
            authenticatedUser = sessionManager.user, searchQuery = searchQuery,
            savedSearchService = dataProvider.savedSearchesListService(),
            notificationService = dataProvider.savedSearchNotificationsService(),
        )
    }

    fun createMarketWatchNameViewModel(searchQuery: SearchQuery, watchId: String?): CreateMarketWatchNameViewModel {
        return CreateMarketWatchNameViewModel(
            searchQuery = searchQuery,
            watchId = watchId,
            marketWatchService = dataProvider.marketWatchService(),
            authenticatedUser = sessionManager.user
        )
    }

    /**
     * watchId, listingsCount and statusOrChange may all be null and are forwarded as is. The
     * current user is captured at creation.
     */
    fun marketWatchListingsViewModel(watchId: String?, listingsCount: Int?, statusOrChange: StatusOrChange?) = MarketWatchListingsViewModel(
        marketWatchService = dataProvider.marketWatchService(), user = sessionManager.user, watchId = watchId,
        listingsCount = listingsCount, statusOrChange = statusOrChange
    )

    fun marketWatchSummaryViewModel(watchId: String?, watchName: String?) = MarketWatchSummaryViewModel(
        dataProvider.marketWatchService(), sessionManager.user, watchId, watchName
    )
    fun meMarketWatchViewModel() = MeMarketWatchViewModel(
        dataProvider.marketWatchService(), sessionManager.user
    )

    fun editMarketWatchViewModel(watchId: String?) = EditMarketWatchViewModel(
        watchId, dataProvider.marketWatchService(), sessionManager.user
    )

    /**
     * The marketing center home, category and share sheet screens each get their own use case and
     * repository instance.
     */
    fun marketingCenterHomeScreenViewModel() = MarketingCenterHomeScreenViewModel(
        marketingCenterRepository = MarketingCenterUseCase(
            MarketingCenterRepository(
                resourcesService = dataProvider.marketingResourcesService(),
                repository = dataProvider.marketingCenterService()
            )
        ),
        userManager = sessionManager
    )

    fun marketingCenterCategoryViewModel(
        isPinnedFlow: Boolean,
        categoryId: String
    ) = MarketingCenterCategoryViewModel(
        marketingCenterRepository = MarketingCenterUseCase(
            MarketingCenterRepository(
                resourcesService = dataProvider.marketingResourcesService(),
                repository = dataProvider.marketingCenterService()
            )
        ),
        authenticatedUser = sessionManager,
        isRecommendedCategory = isPinnedFlow,
        categoryId = categoryId
    )

    fun marketingCenterShareSheetViewModel() = MarketingCenterShareSheetViewModel(
        marketingCenterRepository = MarketingCenterUseCase(
            MarketingCenterRepository(
                resourcesService = dataProvider.marketingResourcesService(),
                repository = dataProvider.marketingCenterService()
            )
        ),
        userManager = sessionManager
    )

    /**
     * Delegates to sharedComponents. This is distinct from searchStateStore(), which several
     * search view models receive under a compassConfig or authConfig parameter name.
     */
    fun compassConfig(): CompassConfig = compassFactory.sharedComponents().compassConfig()

    fun confidentialDataViewModel(confidentialData: List<String>) = ConfidentialDataViewModel(confidentialData)

    fun floorPlansViewModel(buildingID: String, floorPlansInfo: Map<String, List<FloorPlansViewModel.FloorPlan>>) = FloorPlansViewModel(buildingID, floorPlansInfo)

    fun transactionViewModel(buildingID: String, status: TransactionListingStatus) =
        BuildingTransactionsViewModel(buildingID, status, dataProvider.buildingService(), sessionManager)

    fun listingPaymentViewModel(paymentInfo: ListingPrice?, paymentCalculations: PaymentCalculations?, listingStatus: String?, buildingId: String?) =
        ListingPaymentViewModel(paymentInfo, paymentCalculations, listingStatus, buildingId, sessionManager)

    fun buildingInfoViewModel(buildingID: String) = BuildingInfoViewModel(buildingID, dataProvider.buildingService())

    /**
     * sequence and boardId may be null. Only the listing photos service is injected.
     */
    fun photoViewModel(boardId: String?, sequence: Long?, isPlaceholder: Boolean) =
        PhotoViewModel(boardId, sequence, isPlaceholder, dataProvider.listingPhotosService())

    fun imageGalleryViewModel(imageURLs: List<String>): ImageGalleryViewModel =
        ImageGalleryViewModel(
            urls = imageURLs,
            contactValidator = coreLibraryFactory.dataProvider().contactValidator()
        )

    fun appSettingsViewModel() = AppSettingsViewModel(coreLibraryFactory.appStateObserver(), coreLibraryFactory.appSettingsStore())

    fun titleEditViewModel(buildingId: String?, title: String) =
        TitleEditViewModel(buildingId = buildingId, underlyingValue = title)

    /**
     * The user id is read once here. A null user gives a null currentUserId.
     */
    fun recentlyViewedListingsViewModel(): RecentlyViewedListingsViewModel {
        val user = sessionManager.user
        return RecentlyViewedListingsViewModel(
            UserListingsRepositoryImpl(
                dataProvider.listingDetailService(),
                RecentlyViewedListingsRemoteDataSource(dataProvider.recentlyViewedListingsService())
            ),
            currentUserId = user?.userId()
        )
    }

    fun mainViewModel(): MainViewModel = MainViewModel(
        sessionManager,
        compassFactory.sharedComponents().configManager().config(),
        compassFactory.sharedComponents().searchStateStore(),
        dataProvider.notificationService(),
        coreLibraryFactory.dataProvider().contactValidator(),
        coreLibraryFactory.appStateObserver(),
        dataProvider.userService(),
        dataProvider.peopleService(),
    )

    fun myProfileViewModel(): MyProfileViewModel {
        // The view model is given the application's private files directory. Any files it writes
        // there stay in app-internal storage.
        return MyProfileViewModel(
            peopleRepository,
            MyProfileUseCase(coreLibraryFactory.authConfig()),
            sessionManager.user,
            coreLibraryFactory.applicationContext.filesDir,
        )
    }

    fun moreContainerViewModel(): MoreContainerViewModel {
        return MoreContainerViewModel(userManager = sessionManager)
    }

    /**
     * authService is fetched from AuthServiceProvider on each call, not the cached
     * authenticationService.
     */
    fun moreViewModel(): MoreViewModel {
        return MoreViewModel(
            userManager = sessionManager,
            authService = AuthServiceProvider.authService(),
            userService = dataProvider.userService()
        )
    }

    fun meViewModel(): MeViewModel {
        return MeViewModel(
            userManager = sessionManager,
            userService = dataProvider.userService(),
            taskService = dataProvider.taskService()
        )
    }

    fun meSettingsViewModel(): MeSettingsViewModel {
        return MeSettingsViewModel(
            userManager = sessionManager,
            authService = AuthServiceProvider.authService(),
        )
    }

    fun meSavedSearchesViewModel(): MeSavedSearchesViewModel {
        return MeSavedSearchesViewModel(
            savedSearchesService = dataProvider.savedSearchesListService()
        )
    }

    fun blankViewModel() = BlankViewModel()

    fun placeholderViewModel(): PlaceholderViewModel {
        return PlaceholderViewModel()
    }

    fun defaultViewModel(): DefaultViewModel {
        return DefaultViewModel()
    }

    /**
     * authConfig here is the value cached at construction from coreLibraryFactory.authConfig().
     */
    fun authenticationViewModel(): AuthenticationViewModel {
        return AuthenticationViewModel(
            sessionManager,
            contactValidator = coreLibraryFactory.dataProvider().contactValidator(),
            authConfig = authConfig
        )
    }

    fun agentAuthenticationVerifyCodeViewModel(): AgentAuthenticationVerifyCodeViewModel {
        return AgentAuthenticationVerifyCodeViewModel(
            sessionManager = sessionManager,
            authConfig = authConfig,
            contactValidator = coreLibraryFactory.dataProvider().contactValidator()
        )
    }

    fun consumerAuthenticationCreateAccountViewModel(): ConsumerAuthenticationCreateAccountViewModel {
        return ConsumerAuthenticationCreateAccountViewModel(
            sessionManager = sessionManager,
            authenticationService = authenticationService,
            networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver
        )
    }

    fun consumerAuthenticationPasswordViewModel(): ConsumerAuthenticationPasswordViewModel {
        return ConsumerAuthenticationPasswordViewModel(
            sessionManager = sessionManager,
            authenticationService = authenticationService,
            endpointManager = coreLibraryFactory.endpointManager
        )
    }

    fun authenticationEmailStatusViewModel(): AuthenticationEmailStatusViewModel {
        return AuthenticationEmailStatusViewModel(
            identityService = coreLibraryFactory.dataProvider().identityService(),
            compassConfig = coreLibraryFactory.dataProvider().configService(),
            contactValidator = coreLibraryFactory.dataProvider().contactValidator(),
            userManager = sessionManager,
            authConfig = authConfig
        )
    }

    fun agentAuthenticationOptionsViewModel(): AgentAuthenticationOptionsViewModel {
        return AgentAuthenticationOptionsViewModel(
            authConfig = authConfig,
            sessionManager = sessionManager,
            authService = AuthServiceProvider.authService()
        )
    }

    fun consumerAuthenticationOptionsViewModel(): ConsumerAuthenticationOptionsViewModel {
        return ConsumerAuthenticationOptionsViewModel(
            AuthServiceProvider.authService(),
            sessionManager
        )
    }

    fun editProfileViewModel(): EditProfileViewModel {
        return EditProfileViewModel(
            userManager = sessionManager,
            userService = dataProvider.peopleService(),
            egestService = serviceFactory.egestVersionService(),
            contactValidator = coreLibraryFactory.dataProvider().identityService()
        )
    }

    /**
     * The deal id is passed as the opportunity id. The transaction service is injected both
     * directly and inside the deals use case.
     */
    fun editDealsViewModel(
        dealId: String, opportunityStageID: String
    ): EditDealsViewModel =
        EditDealsViewModel(
            opportunityId = dealId,
            opportunityStageId = opportunityStageID,
            transactionService = dataProvider.transactionService(),
            repository = DealsUseCase(
                DealsRepositoryImpl(
                    dataProvider.transactionService(),
                    dataProvider.boardsService()
                )
            )
        )

    /**
     * dealName and teamId default to empty strings, so a deal can be opened from its id alone.
     */
    fun dealViewModel(
        dealId: String,
        dealName: String = "",
        teamId: String = ""
    ) = DealViewModel(
        selectedDealId = dealId, accountName = dealName, accountContactId = teamId,
        apiRespository = DealsUseCase(
            DealsRepositoryImpl(
                dataProvider.transactionService(),
                dataProvider.boardsService()
            )
        )
    )

    /**
     * dealId is passed in as the account contact id and the team member list as contact ids. Each
     * call builds its own notes use case.
     */
    fun dealNotesViewModel(dealId: String, teamMembers: List<String>) = DealNotesViewModel(
        accountContactId = dealId,
        contactId = teamMembers,
        userManager = sessionManager,
        notesService = NotesUseCase(
            NotesRepositoryImpl(
                dataProvider.contactsService(),
                dataProvider.notesService(),
                dataProvider.taskService()
            )
        )
    )

    fun userScopeViewModel() = UserScopeViewModel(
        userManager = sessionManager
    )

    /**
     * Builds a new instance bound to the given contact, unlike contactsViewModel(), which returns
     * the shared one.
     */
    fun createContactsViewModel(contact: Contact) = CreateContactsViewModel(
        userManager = sessionManager,
        contactService = dataProvider.contactsService(),
        contactValidator = dataProvider.createContactService(),
        contact = contact
    )

    fun linkedContactsViewModel(contactId: String?) = LinkedContactsViewModel(
        sessionManager,
        dataProvider.contactsService(),
        contactId = contactId
    )


    /**
     * source defaults to "contact", and resourceId is passed as the contact id whatever the
     * source. noteId is null unless a specific note is targeted.
     */
    fun notesViewModel(
        resourceId: String,
        source: String = "contact",
        noteId: String? = null
    ) = NotesViewModel(
        contactId = resourceId,
        source = source,
        sessionManager = sessionManager,
        notesService =  NotesUseCase(
            NotesRepositoryImpl(
                dataProvider.contactsService(),
                dataProvider.notesService(),
                dataProvider.taskService()
            )
        ),
        noteId = noteId
    )

    fun propertyAssessmentViewModel(
        evaluation: PropertyEvaluation?,
        tax: PropertyTax?,
        ownerInfo: OwnerInfo?,
        category: AssessorDetailsCategory?
    ): PropertyAssessmentViewModel {
        return PropertyAssessmentViewModel(
            evaluation = evaluation,
            propertyTax = tax,
            ownerInfo = ownerInfo,
            assessorDetailsCategory = category
        )
    }

    /**
     * A new view model per call. channel, resourceType and resourceName select which settings list
     * it manages.
     */
    fun notificationsSettingsListViewModel(channel: DeliveryChannel, resourceType: ResourceType, resourceName: String?): NotificationsSettingsListViewModel {
        return NotificationsSettingsListViewModel(
            authenticationService = dataProvider.authService(),
            savedSearchesService = dataProvider.savedSearchNotificationsService(),
            egestService = serviceFactory.egestVersionService(),
            notificationService = dataProvider.savedSearchesListService(),
            channel = channel,
            resourceType = resourceType,
            resourceName = resourceName
        )
    }

    fun notificationsSettingsViewModel(channel: DeliveryChannel): NotificationsSettingsViewModel {
        return NotificationsSettingsViewModel(
            authenticationService = dataProvider.authService(),
            savedSearchesService = dataProvider.savedSearchNotificationsService(),
            egestService = serviceFactory.egestVersionService(),
            savedSearchNotificationService = dataProvider.savedSearchesListService(),
            savedSearchesMapService = dataProvider.savedBuildingsService(),
            channel = channel
        )
    }

    fun listingPastPhotosViewModel(
        photos: ArrayList<String>?,
        selectedSha: String?,
    ) = ListingPastPhotosViewModel(
        media = photos,
        selectedSHA = selectedSha,
        listingDetailService = dataProvider.listingDetailService(),
        user = sessionManager,
        compassConfig = compassFactory.sharedComponents().configManager().config()
    )

    fun savedBuildingsNotificationSettingViewModel() = SavedBuildingsNotificationSettingViewModel(
        savedBuildingsService = dataProvider.savedBuildingsService()
    )


    /**
     * Returned from sharedComponents, not constructed by this factory.
     */
    fun agentBrandingAndClientConnectionViewModel(): AgentBrandingAndClientConnectionViewModel =
        compassFactory.sharedComponents().agentBrandingAndClientConnectionViewModel()

    /**
     * The overwrite variant below takes the same services. agentId may be null in both.
     */
    fun agentBrandingWithAgentId(agentId: String?): MyAgentBrandingViewModel {
        return MyAgentBrandingViewModel(
            agentId = agentId,
            authenticationService = coreLibraryFactory.dataProvider().peopleService(),
            appStateObserver = coreLibraryFactory.appStateObserver(),
            authService = dataProvider.userService(),
            authenticatedUser = sessionManager
        )
    }

    fun pendingConnectionsViewModel(): PendingConnectionViewModel {
        return PendingConnectionViewModel(
            authenticatedUser = sessionManager,
            authService = dataProvider.userService()
        )
    }

    fun overwriteAgentBrandingViewModel(agentId: String?): OverwriteAgentBrandingViewModel {
        return OverwriteAgentBrandingViewModel(
            agentId = agentId,
            authenticationService = coreLibraryFactory.dataProvider().peopleService(),
            appStateObserver = coreLibraryFactory.appStateObserver(),
            authService = dataProvider.userService(),
            authenticatedUser = sessionManager
        )
    }

    /**
     * isAgent() arrives as a nullable Boolean. When no user is signed in, the view model receives
     * null rather than false.
     */
    fun userAccountViewModel(): UserAccountViewModel = UserAccountViewModel(coreLibraryFactory.appStateObserver(), coreLibraryFactory.accountStore(), sessionManager.user?.isAgent())

    /**
     * Uses the repository injected into this factory's constructor, the only dependency not drawn
     * from the data provider or shared components.
     */
    fun userPrivacyViewModel(): UserPrivacyViewModel {
        return UserPrivacyViewModel(
            savedSearchesService = compassUserPrivacyRepository, sessionManager = sessionManager
        )
    }

    /**
     * Delegates to sharedComponents. This factory holds no preferences of its own.
     */
    fun userPreferences(): UserPreferences = compassFactory.sharedComponents().userPreferences()

    /**
     * defaultTab may be null. The user is captured at creation.
     */
    fun notificationsTabViewModel(
        defaultTab: Int?,
        shouldShowUpdateEmail: Boolean,
    ): NotificationsTabViewModel {
        return NotificationsTabViewModel(
            defaultTab = defaultTab,
            shouldShowUpdateEmail = shouldShowUpdateEmail,
            userDriver = sessionManager.user,
            notificationService = dataProvider.notificationService()
        )
    }
}
