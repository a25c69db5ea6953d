package com.cydevex.compass.factories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealLocalDataSource
import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDashboardRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.data.repositories.RecentlyViewedListingsRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.UserListingsRepositoryImpl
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
import com.cydevex.compass.listingsAndBuildings.contracts.StartForResult
import com.cydevex.compass.repo.CollectionsRepository
import com.cydevex.compass.repo.TourRepositoryImpl
import unnamed.CollectionsUseCase
import unnamed.ConnectivityObserver
import unnamed.UserListingsUseCase

// CompassViewModelFactory's builders for the ClientDashboard view models, apart from the class so that they
// compile with those view models.

/**
 * Each call creates a new ClientDealsRepository. The local source wraps the Room DAO from
 * compassRoomDb, so separate instances read and write the same database tables.
 */
fun CompassViewModelFactory.clientCreateCollectionViewModel(isShared: Boolean?): ClientCreateCollectionViewModel {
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

/**
 * Every client view model built here gets its own ConnectivityObserver from authConfig.
 * Observers are not shared between screens. currentUserId is null when nobody is signed in.
 */
fun CompassViewModelFactory.clientFavoritesViewModel(collectionId: String?, favoritesTitle: String): ClientFavoritesViewModel {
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

fun CompassViewModelFactory.clientHomeViewModel(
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
fun CompassViewModelFactory.clientInvitationViewModel(): ClientInvitationViewModel {
    return ClientInvitationViewModel(
        sessionManager.user?.userId(),
        ClientDealsRepository.create(
            ClientDealRemoteDataSource(dataProvider.clientDealsService()),
            ClientDealLocalDataSource(compassRoomDb.clientDealDao())
        )
    )
}

fun CompassViewModelFactory.clientListSavedSearchViewModel(): ClientListSavedSearchViewModel {
    // The user id is read once, at creation. A view model built while signed out keeps a null
    // id.
    return ClientListSavedSearchViewModel(savedSearchesUseCases, sessionManager.user?.userId())
}

fun CompassViewModelFactory.clientNotInterestedViewModel(listingId: String?): ClientNotInterestedViewModel {
    return ClientNotInterestedViewModel(
        listingId = listingId,
        repository = ClientCollectionsRepository(
            clientDashboardRemoteDataSource
        ),
        currentUserId = sessionManager.user?.userId()
    )
}

fun CompassViewModelFactory.clientCommentsViewModel(collectionId: String?): ClientCommentsViewModel {
    return ClientCommentsViewModel(
        collectionId = collectionId,
        repository = CommentsRepository(
            clientDashboardRemoteDataSource
        ),
        currentUserId = sessionManager.user?.userId()
    )
}

fun CompassViewModelFactory.clientCollectionsListViewModel(collectionId: String?): ClientCollectionsListViewModel {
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
fun CompassViewModelFactory.clientCollectionViewModel(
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

fun CompassViewModelFactory.clientSavedSearchViewModel(savedSearchId: String, savedSearchName: String): ClientSavedSearchViewModel {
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

/**
 * The user id is read once here. A null user gives a null currentUserId.
 */
fun CompassViewModelFactory.recentlyViewedListingsViewModel(): RecentlyViewedListingsViewModel {
    val user = sessionManager.user
    return RecentlyViewedListingsViewModel(
        UserListingsRepositoryImpl(
            dataProvider.listingDetailService(),
            RecentlyViewedListingsRemoteDataSource(dataProvider.recentlyViewedListingsService())
        ),
        currentUserId = user?.userId()
    )
}
