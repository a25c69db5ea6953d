/*
 * Each function here builds one client list view model from members of CompassViewModelFactory.
 * The current user's personId comes from sessionManager when the builder runs, so it is null while
 * nobody is signed in. Repositories are new on each call. Most of them wrap the factory's shared
 * clientDashboardRemoteDataSource, so view models built here share that source but not their
 * repository objects. No builder depends on another, so they can be called in any order once the
 * factory's members exist.
 */
package com.cydevex.compass.factories

import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealLocalDataSource
import com.cydevex.compass.clientDashboard.data.dataSources.clientDeal.ClientDealRemoteDataSource
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import com.cydevex.compass.clientDashboard.data.repositories.CommentsRepository
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.clientDashboard.data.repositories.RecentlyViewedListingsRemoteDataSource
import com.cydevex.compass.clientDashboard.viewModels.ClientCollectionsListViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCommentsViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientCreateCollectionViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientFavoritesViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientListSavedSearchViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientNotInterestedViewModel
import com.cydevex.compass.clientDashboard.viewModels.ClientSavedSearchViewModel
import com.cydevex.compass.clientDashboard.data.repositories.UserListingsRepositoryImpl
import com.cydevex.compass.clientDashboard.viewModels.RecentlyViewedListingsViewModel
import com.cydevex.compass.repo.TourRepositoryImpl
import unnamed.ListingAndBuildingUrlFactory
import unnamed.UserListingsUseCase

// CompassViewModelFactory's builders for the Home tab's client list screens (moved unchanged from
// CompassViewModelFactoryClientDashboard.kt), apart so that they compile with those view models.

fun CompassViewModelFactory.clientCollectionsListViewModel(dealId: String?): ClientCollectionsListViewModel {
    // The arguments are positional and must stay in the constructor's order: the deal id as given
    // (possibly null), then the person id, then a collections repository over the shared remote
    // data source.
    return ClientCollectionsListViewModel(
        dealId,
        sessionManager.user?.personId,
        ClientCollectionsRepository(clientDashboardRemoteDataSource)
    )
}

/**
 * The isShared argument is handed to the view model's isClient parameter unchanged, null included.
 */
fun CompassViewModelFactory.clientCreateCollectionViewModel(isShared: Boolean?): ClientCreateCollectionViewModel {
    // The deals repository pairs a remote source on the TM clients service with a local source on
    // the Room clientDealsDao, the same pairing the Home builders use. collectionUseCase is the
    // factory's own member, so it is shared, unlike the repository.
    return ClientCreateCollectionViewModel(
        isClient = isShared,
        dealsRepository =
        ClientDealsRepository.create(
            clientDealRemoteDataSource = ClientDealRemoteDataSource(tmClientsService = dataProvider.createTmClientsService()),
            clientDealLocalDataSource = ClientDealLocalDataSource(clientDealsDao = compassRoomDb.clientDealsDao())
        ),
        clientCollectionUseCase = collectionUseCase
    )
}

/**
 * The collections repository is new here but reads through the same shared remote data source as
 * the collections list and favorites builders.
 */
fun CompassViewModelFactory.clientNotInterestedViewModel(dealId: String?): ClientNotInterestedViewModel {
    // Named arguments, so their order here does not have to match the constructor's.
    return ClientNotInterestedViewModel(
        dealId = dealId,
        collectionsRepository = ClientCollectionsRepository(
            clientDashboardRemoteDataSource
        ),
        currentUserId = sessionManager.user?.personId
    )
}

/**
 * Same pattern as the not interested builder, with a CommentsRepository over the shared remote
 * data source.
 */
fun CompassViewModelFactory.clientCommentsViewModel(dealId: String?): ClientCommentsViewModel {
    return ClientCommentsViewModel(
        dealId = dealId,
        commentsRepository = CommentsRepository(
            clientDashboardRemoteDataSource
        ),
        currentUserId = sessionManager.user?.personId
    )
}

/**
 * savedSearchesUseCases is the factory's member and is shared with the saved search and Home
 * builders.
 */
fun CompassViewModelFactory.clientListSavedSearchViewModel(): ClientListSavedSearchViewModel {
    // The person id is read now; a user who signs in later is not seen by this view model.
    return ClientListSavedSearchViewModel(savedSearchesUseCases, sessionManager.user?.personId)
}

/**
 * The user id is read once here. A null user gives a null currentUserId. The view model reads the
 * recently viewed cards of the client dashboard service.
 */
fun CompassViewModelFactory.recentlyViewedListingsViewModel(): RecentlyViewedListingsViewModel {
    val user = sessionManager.user
    // This data source wraps the service that dataProvider.createClientDashboardService() returns,
    // not the shared clientDashboardRemoteDataSource the other builders here use.
    return RecentlyViewedListingsViewModel(
        RecentlyViewedListingsRemoteDataSource(dataProvider.createClientDashboardService()),
        currentUserId = user?.personId
    )
}

/**
 * Every client view model built here gets its own ListingAndBuildingUrlFactory on the endpoint manager's base URL.
 * Factories are not shared between screens. The user id is null when nobody is signed in.
 */
fun CompassViewModelFactory.clientFavoritesViewModel(dealId: String?, favoritesTitle: String): ClientFavoritesViewModel {
    // The view model gets a collections repository over the shared remote data source, a commands
    // repository on the listings commands service, and a tour repository on the tours API.
    return ClientFavoritesViewModel(
        dealId = dealId,
        favoritesTitle = favoritesTitle,
        clientCollectionsRepo = ClientCollectionsRepository(clientDashboardRemoteDataSource),
        commandsRepository = ListingCommandsRepository(dataProvider.createListingsCommandsService()),
        tourRepository = TourRepositoryImpl(dataProvider.createToursApi()),
        listingAndBuildingUrlFactory = ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
        currentUserId = sessionManager.user?.personId
    )
}

/**
 * This builder passes no user id, unlike its siblings; both the id and the name are non-null.
 */
fun CompassViewModelFactory.clientSavedSearchViewModel(savedSearchId: String, savedSearchName: String): ClientSavedSearchViewModel {
    // The use case's repository joins the listing relations service with its own recently viewed
    // data source. That source is a separate instance from the one recentlyViewedListingsViewModel
    // builds.
    return ClientSavedSearchViewModel(
        savedSearchId,
        savedSearchName = savedSearchName,
        listingAndBuildingUrlFactory = ListingAndBuildingUrlFactory(coreLibraryFactory.endpointManager.baseUrl),
        savedSearchesUseCases = savedSearchesUseCases,
        userListingsUseCase = UserListingsUseCase(
            repository = UserListingsRepositoryImpl(
                dataProvider.createListingRelationsService(),
                RecentlyViewedListingsRemoteDataSource(dataProvider.createClientDashboardService())
            )
        )
    )
}
