/*
 * Builds the Collections and collaboration view models for CompassViewModelFactory. Each builder
 * uses new service clients from dataProvider and the signed-in user from sessionManager, and some
 * also use core library services. Several builders assemble a small chain on every call: service
 * clients go into a repository, the repository into a use case, and the use case into the view
 * model. The only instance shared between builders here is the factory's collectionUseCase, which
 * collectionViewModel uses. The shared, trash and unshared builders each take a
 * CollectionViewViewModel, so the caller must obtain one from collectionViewViewModel before
 * calling them.
 */
package com.cydevex.compass.factories

import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.notification.delivery.DeliverableType
import apiv3.gen.notification.notifications.DeliveryChannel
import com.cydevex.compass.businessTracker.repositories.DealsRepositoryImpl
import com.cydevex.compass.clientDashboard.data.repositories.ListingCommandsRepository
import com.cydevex.compass.repo.AddToCollectionRepo
import com.cydevex.compass.repo.BoardsRepositoryImpl
import com.cydevex.compass.repo.CollectionsRepository
import com.cydevex.compass.usecases.AddToCollectionUseCase
import com.cydevex.compass.viewmodels.collaboration.CollectionSharedViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionTrashViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionUnSharedViewModel
import com.cydevex.compass.viewmodels.collaboration.CollectionViewViewModel
import com.cydevex.compass.viewmodels.collaboration.EditCollectionModel
import com.cydevex.compass.viewmodels.collaboration.EditCollectionNotificationsSettingsViewModel
import com.cydevex.compass.viewmodels.collaboration.LinkToCollectionViewModel
import com.cydevex.compass.viewmodels.collections.AddToCollectionViewModel
import com.cydevex.compass.viewmodels.collections.CollectionViewModel
import com.cydevex.compass.viewmodels.collections.CollectionListingReviewViewModel
import com.google.android.play.core.review.ReviewManagerFactory
import com.cydevex.compass.viewmodels.collections.CollectionInvitationViewModel
import com.cydevex.compass.viewmodels.collections.EditCollectionViewModel
import unnamed.BoardsUseCase
import unnamed.CollectionBoardsUseCase
import unnamed.CollectionsUseCase

// CompassViewModelFactory's builders for the Collections view models, apart from the class so that they
// compile with those view models.

/**
 * The saved search id, name and listing ids are fixed in the use case at creation. A different
 * selection needs a new view model.
 */
fun CompassViewModelFactory.linkToCollectionViewModel(
    savedSearchId: String, savedSearchName: String, listingIDs: List<String>
): LinkToCollectionViewModel {
    // The repository gets its own new boards client and collections query client. The saved search
    // selection lives in the use case, and the view model receives nothing but this use case.
    return LinkToCollectionViewModel(
        addToCollectionUseCase = AddToCollectionUseCase(
            repo =
            AddToCollectionRepo(
                dataProvider.createBoardsApi(),
                dataProvider.createCollectionsQueryService()
            ),
            selectedSaveSearchId = savedSearchId,
            selectedSaveSearchName = savedSearchName,
            listingIDs = listingIDs
        )
    )
}
/**
 * This one gets the collection users commands service. It gets no notifications client or network
 * broadcast receiver, which is where it differs from editCollectionViewModel, a builder with the
 * same parameters.
 */
fun CompassViewModelFactory.editCollectionModel(
    boardId: String,
    boardName: String,
    ownerId: String
): EditCollectionModel {
    // boardId, boardName and ownerId are passed by position, so their order must match the first
    // three constructor parameters. The user is read once here, so a later change in
    // sessionManager does not reach this instance through the factory.
    return EditCollectionModel(
        boardId,
        boardName,
        ownerId,
        currentUser = sessionManager.user,
        boardsService = dataProvider.createBoardsApi(),
        collectionUsersCommandsService = dataProvider.createCollectionUsersCommandsService(),
        collectionsQService = dataProvider.createCollectionsQueryService()
    )
}
/**
 * This builder takes the same three ids as editCollectionModel but builds a different view model.
 * It adds a notifications client and the core library's network broadcast receiver, and it has no
 * collection users commands service.
 */
fun CompassViewModelFactory.editCollectionViewModel(
    boardId: String,
    boardName: String,
    ownerId: String
): EditCollectionViewModel {
    // The three ids are again passed by position. The remaining dependencies are named, so their
    // order here does not matter.
    return EditCollectionViewModel(
        boardId,
        boardName,
        ownerId,
        boardsService = dataProvider.createBoardsApi(),
        collectionsQService = dataProvider.createCollectionsQueryService(),
        notificationService = dataProvider.createNotificationsApi(),
        user = sessionManager.user,
        networkBroadcastReceiverService = coreLibraryFactory.apiServices.broadcastReceiver,
    )
}
/**
 * The listings are passed to the view model exactly as the caller gives them. The collections
 * query client and boards client are new on every call, and the user is the session user read at
 * this moment.
 */
fun CompassViewModelFactory.addToCollectionViewModel(listings: List<ProcessedListing>): AddToCollectionViewModel {
    return AddToCollectionViewModel(
        listings = listings,
        collectionsQService = dataProvider.createCollectionsQueryService(),
        boardsService = dataProvider.createBoardsApi(),
        user = sessionManager.user
    )
}
/**
 * Three separate BoardsRepositoryImpl-backed objects are created per call: one passed directly
 * and two inside the use case and deals repository. None is shared with collectionUseCase.
 */
fun CompassViewModelFactory.collectionViewViewModel(collectionId: String, showCollaboratorsView: Boolean): CollectionViewViewModel {
    // showCollaboratorsView is passed in as readOnly, so opening the collaborators view gives a
    // read-only collection screen. The boards client and deals client are each created twice on
    // every call: once for boardsRepository and once for dealsRepository.
    return CollectionViewViewModel(
        collectionId = collectionId,
        readOnly = showCollaboratorsView,
        user = sessionManager.user,
        listingCommandsRepository = ListingCommandsRepository(dataProvider.createListingsCommandsService()),
        boardsRepository = BoardsRepositoryImpl(dataProvider.createBoardsApi(), dataProvider.createDealsApi()),
        getBoardUnsharedListingUseCase = CollectionBoardsUseCase(
            collaborationService = CollectionsRepository(
                collectionListingsQService = dataProvider.createCollectionListingsApi(),
                collectionsQService = dataProvider.createCollectionsQueryService()
            ),
        ),
        dealsRepository = DealsRepositoryImpl(
            dataProvider.createDealsApi(),
            dataProvider.createBoardsApi()
        )
    )
}
/**
 * Takes an existing CollectionViewViewModel instead of building one, so
 * collectionViewViewModel(...) has to be called first. The collections use case is new per
 * call.
 */
fun CompassViewModelFactory.collectionSharedViewModel(collectionViewViewModel: CollectionViewViewModel) = CollectionSharedViewModel(
    collectionViewViewModel = collectionViewViewModel, getCollectionListingsUseCase = CollectionsUseCase(
        repo = CollectionsRepository(
            collectionListingsQService = dataProvider.createCollectionListingsApi(),
            collectionsQService = dataProvider.createCollectionsQueryService()
        )
    )
)
/**
 * Depends on an already-built CollectionViewViewModel, like the shared and unshared variants
 * above.
 */
fun CompassViewModelFactory.collectionTrashViewModel(collectionViewViewModel: CollectionViewViewModel) =
    CollectionTrashViewModel(
        collectionViewViewModel = collectionViewViewModel, getCollectionListingsUseCase = CollectionsUseCase(
            repo = CollectionsRepository(
                collectionListingsQService = dataProvider.createCollectionListingsApi(),
                collectionsQService = dataProvider.createCollectionsQueryService()
            )
        )
    )
/**
 * deliveryChannels and types are passed to the view model as given. No copy or check is made here.
 */
fun CompassViewModelFactory.editCollectionNotificationsSettingsViewModel(
    collectionId: String,
    boardDescription: String?,
    deliveryChannels: List<DeliveryChannel>,
    types: List<DeliverableType>,


): EditCollectionNotificationsSettingsViewModel {
    // Only the notifications client is created new here. userService comes from
    // serviceFactory.user and not from dataProvider.
    return EditCollectionNotificationsSettingsViewModel(
        notificationsService = dataProvider.createNotificationsApi(),
        userService = serviceFactory.user,
        userId = boardDescription,
        collectionId = collectionId,
        deliveryChannels = deliveryChannels,
        types = types
    )
}
/**
 * The annotation only silences the MaxLineLength lint check. It has no effect at run time.
 */
@Suppress("MaxLineLength")
fun CompassViewModelFactory.collectionViewModel(
    boardId: String,
    boardName: String,
    ownerId: String,
    invitationId: String
): CollectionViewModel {
    // boardId, boardName, ownerId and invitationId are passed by position, in that order. useCase
    // is the factory's shared collectionUseCase, while collectionService wraps a new
    // CollectionsRepository. The whole sessionManager is passed as authenticatedUser, so the view
    // model can read the user whenever it needs to, not only a snapshot taken here.
    return CollectionViewModel(
        boardId,
        boardName,
        ownerId,
        invitationId,
        boardsService = dataProvider.createBoardsApi(),
        compassSearchService = dataProvider.createAccountApi(),
        useCase = collectionUseCase,
        collectionService = CollectionsUseCase(
            repo = CollectionsRepository(
                collectionListingsQService = dataProvider.createCollectionListingsApi(),
                collectionsQService = dataProvider.createCollectionsQueryService()
            )
        ),
        authenticatedUser = sessionManager
    )
}
/**
 * boardId is the board the invitation is for.
 */
fun CompassViewModelFactory.collectionInvitationViewModel(boardId: String): CollectionInvitationViewModel {
    // user comes from sessionManager.observeUser(), whereas the other builders in this file pass
    // sessionManager.user or the manager itself. This is the only builder here that gets the
    // people search client.
    return CollectionInvitationViewModel(
        boardId = boardId,
        collectionsQService = dataProvider.createCollectionsQueryService(),
        boardsService = dataProvider.createBoardsApi(),
        collectionUsersCommandsService = dataProvider.createCollectionUsersCommandsService(),
        peopleSearchService = dataProvider.createPeopleSearchService(),
        user = sessionManager.observeUser(),
    )
}
/**
 * This builder gives the same review support as the client collection screen: the settings object
 * passed as appStateObserver, and a new Play In-App Review manager made from the application
 * context on every call.
 */
fun CompassViewModelFactory.collectionListingReviewViewModel(boardId: String): CollectionListingReviewViewModel {
    // commandsRepository wraps a new listings commands client. The collection listings and boards
    // clients are passed directly, without a repository.
    return CollectionListingReviewViewModel(
        commandsRepository = ListingCommandsRepository(dataProvider.createListingsCommandsService()),
        collectionsService = dataProvider.createCollectionListingsApi(),
        boardsService = dataProvider.createBoardsApi(),
        boardId = boardId,
        user = sessionManager.user,
        appStateObserver = coreLibraryFactory.settings,
        reviewManager = ReviewManagerFactory.create(coreLibraryFactory.applicationContext)
    )
}
/**
 * Also depends on an already-built CollectionViewViewModel. The board and collection use cases
 * each get their own BoardsRepositoryImpl instance.
 */
fun CompassViewModelFactory.collectionUnSharedViewModel(collectionViewViewModel: CollectionViewViewModel) =
    CollectionUnSharedViewModel(
        collectionViewViewModel = collectionViewViewModel, boardsService = CollectionBoardsUseCase(
            collaborationService = CollectionsRepository(
                collectionListingsQService = dataProvider.createCollectionListingsApi(),
                collectionsQService = dataProvider.createCollectionsQueryService()
            ),
        ), collectionsService = BoardsUseCase(
            repo = BoardsRepositoryImpl(
                dataProvider.createBoardsApi(),
                dataProvider.createDealsApi()
            )
        )
    )
