package unnamed

import android.app.Application
import android.content.Context
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.common.application.ResourceType
import apiv3.gen.messier.helpers.TransactionListingStatus
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.search.search.SearchQuery
import apiv3.gen.soup.models.ListingStatus
import apiv3.gen.soup.models.OpportunityStage
import apiv3.gen.soup.models.Period
import apiv3.gen.translationcommon.media.Media
import com.cydevex.compass.CompassApplication
import com.cydevex.compass.agent.profile.models.EntityInfo
import com.cydevex.compass.database.CompassRoomDatabase
import com.cydevex.compass.factories.CompassFactory
import com.cydevex.compass.factories.CompassViewModelFactory
import com.cydevex.compass.listingsAndBuildings.helpers.MediaGalleryCTA
import com.cydevex.compass.privacy.CompassUserPrivacyRepository
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel
import com.cydevex.compass.viewmodels.listings.MediaGalleryViewModel.GalleryType
import com.cydevex.corelibrary.factories.CoreLibraryFactory

/**
 * The app's container. CompassApplication builds the one instance in onCreate; screens reach it
 * through AppComponent.from(context) and ask it for their view models.
 *
 * Construction builds the core library (its ServiceRegistry, the restored session), the compass
 * factories and the view model factory, in that order: the view model factory reads the core
 * library's services when it is built.
 */
class AppComponent(val application: Application) {

    val coreLibraryFactory: CoreLibraryFactory =
        CoreLibraryFactory(application, application.packageName, null)

    val compassFactory: CompassFactory = CompassFactory(coreLibraryFactory)

    val compassRoomDatabase: CompassRoomDatabase = CompassRoomDatabase.getInstance(application)

    /**
     * Tracking consent is a user-scoped setting, so the repository re-reads it whenever the signed
     * in user changes.
     */
    val userPrivacyRepository: UserPrivacyRepository = CompassUserPrivacyRepository(
        coreLibraryFactory.settings,
        coreLibraryFactory.sessionManager.observeLoading()
    )

    private val compassViewModelFactory: CompassViewModelFactory = CompassViewModelFactory(
        coreLibraryFactory.sessionManager,
        coreLibraryFactory,
        compassFactory,
        compassRoomDatabase,
        userPrivacyRepository
    )

    fun viewModelFactory(): CompassViewModelFactory = compassViewModelFactory

    fun mainViewModel() = compassViewModelFactory.mainViewModel()

    fun userPrivacyViewModel() = compassViewModelFactory.userPrivacyViewModel()

    fun agentBrandingAndClientConnectionViewModel() =
        compassViewModelFactory.agentBrandingAndClientConnectionViewModel()

    fun profileActivityViewModel() = compassViewModelFactory.profileActivityViewModel()

    fun profileViewModel(profileId: String?, entityInfo: EntityInfo?) =
        compassViewModelFactory.profileViewModel(profileId, entityInfo)

    fun profileDealListingsDetailsViewModel(
        isMyProfile: Boolean,
        info: EntityInfo?,
        initialTimePeriod: Period,
        listingStatuses: Map<String, ListingStatus>?,
        transactionStatuses: Map<String, OpportunityStage>?
    ) = compassViewModelFactory.profileDealListingsDetailsViewModel(
        isMyProfile, info, initialTimePeriod, listingStatuses, transactionStatuses
    )

    fun savedBuildingsViewModel() = compassViewModelFactory.savedBuildingsViewModel()

    fun savedBuildingsNotificationSettingViewModel() =
        compassViewModelFactory.savedBuildingsNotificationSettingViewModel()

    fun buildingViewModel(query: SearchQuery?) = compassViewModelFactory.buildingViewModel(query)

    fun buildingMediaActivityViewModel(
        building: ProcessedBuilding,
        selectedSha: String?,
        selectedTab: MediaGalleryCTA
    ) = compassViewModelFactory.buildingMediaActivityViewModel(building, selectedSha, selectedTab)

    fun transactionViewModel(buildingID: String, status: TransactionListingStatus) =
        compassViewModelFactory.transactionViewModel(buildingID, status)

    fun imageGalleryViewModel(imageURLs: List<String>) =
        compassViewModelFactory.imageGalleryViewModel(imageURLs)

    /**
     * The gallery needs no service, so it is built here directly.
     */
    fun mediaGalleryViewModel(
        imageURLs: List<String>,
        virtualTourMedia: List<Media>,
        initialGalleryType: GalleryType
    ) = MediaGalleryViewModel(imageURLs, virtualTourMedia, initialGalleryType)

    fun confidentialDataViewModel(confidentialData: List<String>) =
        compassViewModelFactory.confidentialDataViewModel(confidentialData)

    fun searchFilterViewModel(
        searchQuery: SearchQuery,
        isPickingSavedSearch: Boolean,
        isFilterForm: Boolean,
        timeFrame: String
    ) = compassViewModelFactory.searchFilterViewModel(searchQuery, isPickingSavedSearch, isFilterForm, timeFrame)

    fun consumerSearchFilterViewModel(
        searchQuery: SearchQuery,
        isSearchActive: Boolean,
        isPickSavedSearch: Boolean
    ) = compassViewModelFactory.consumerSearchFilterViewModel(searchQuery, isSearchActive, isPickSavedSearch)

    fun saveSearchViewModel(savedSearchId: String) = compassViewModelFactory.saveSearchViewModel(savedSearchId)

    fun savedSearchSettingsViewModel(savedSearchId: String, initialSavedSearchName: String) =
        compassViewModelFactory.savedSearchSettingsViewModel(savedSearchId, initialSavedSearchName)

    fun editSavedSearchViewModel(savedSearchId: String, savedSearchName: String, searchQuery: String?) =
        compassViewModelFactory.editSavedSearchViewModel(savedSearchId, savedSearchName, searchQuery)

    fun createNewSaveSearchViewModel(searchQuery: SearchQuery) =
        compassViewModelFactory.createNewSaveSearchViewModel(searchQuery)

    fun clientCollectionViewModel(
        clientId: String?,
        boardId: String,
        boardTitle: String,
        highlightedListingId: String? = null,
        notificationId: String? = null,
        openComments: Boolean = false
    ) = compassViewModelFactory.clientCollectionViewModel(
        clientId, boardId, boardTitle, highlightedListingId, notificationId, openComments
    )

    fun clientCollectionsListViewModel(collectionId: String?) =
        compassViewModelFactory.clientCollectionsListViewModel(collectionId)

    fun clientNotInterestedViewModel(listingId: String?) =
        compassViewModelFactory.clientNotInterestedViewModel(listingId)

    fun clientListSavedSearchViewModel() = compassViewModelFactory.clientListSavedSearchViewModel()

    fun recentlyViewedListingsViewModel() = compassViewModelFactory.recentlyViewedListingsViewModel()

    fun collectionViewModel(boardId: String, boardName: String, ownerId: String, invitationId: String) =
        compassViewModelFactory.collectionViewModel(boardId, boardName, ownerId, invitationId)

    fun collectionListingReviewViewModel(boardId: String, boardName: String?) =
        compassViewModelFactory.collectionListingReviewViewModel(boardId, boardName)

    fun addToCollectionViewModel(listings: List<String>) =
        compassViewModelFactory.addToCollectionViewModel(listings)

    fun editCollectionNotificationsSettingsViewModel(
        collectionId: String,
        boardDescription: String?,
        deliveryChannels: List<DeliveryChannel>,
        types: List<String>
    ) = compassViewModelFactory.editCollectionNotificationsSettingsViewModel(
        collectionId, boardDescription, deliveryChannels, types
    )

    fun unsharedCollectionsListViewModel() = compassViewModelFactory.unsharedCollectionsListViewModel()

    fun collaborationShareViewModel() = compassViewModelFactory.collaborationShareViewModel()

    fun identityProfileViewModel() = compassViewModelFactory.identityProfileViewModel()

    fun emailComposeViewModel(listingShaIds: List<String>) =
        compassViewModelFactory.emailComposeViewModel(listingShaIds)

    fun shareActionViewModel(listingShaIds: List<String>, message: String?, product: String) =
        compassViewModelFactory.shareActionViewModel(listingShaIds, message, product)

    fun contactsViewModel() = compassViewModelFactory.contactsViewModel()

    fun contactsSharingViewModel() = compassViewModelFactory.contactsSharingViewModel

    fun contactsGroupsViewModel() = compassViewModelFactory.contactsGroupsViewModel()

    fun contactsFilterViewModel() = compassViewModelFactory.contactsFilterViewModel()

    fun contactListViewModel(listType: Int) = compassViewModelFactory.contactListViewModel(listType)

    fun aboutContactsViewModel() = compassViewModelFactory.aboutContactsViewModel()

    fun aboutContactActivityViewModel() = compassViewModelFactory.aboutContactActivityViewModel()

    /**
     * One instance for the whole app, kept by the compass service factory.
     */
    fun aboutContactSharedViewModel() = compassFactory.service.aboutContactSharedViewModel

    fun linkedContactsViewModel(contactId: String?) = compassViewModelFactory.linkedContactsViewModel(contactId)

    fun notesViewModel(resourceId: String, source: String = "contact", noteId: String? = null) =
        compassViewModelFactory.notesViewModel(resourceId, source, noteId)

    fun taskContactsViewModel() = compassViewModelFactory.taskContactsViewModel()

    fun taskBusinessFolderViewModel() = compassViewModelFactory.taskBusinessFolderViewModel()

    fun meMarketWatchViewModel() = compassViewModelFactory.meMarketWatchViewModel()

    fun myProfileViewModel() = compassViewModelFactory.myProfileViewModel()

    fun meSettingsViewModel() = compassViewModelFactory.meSettingsViewModel()

    fun appSettingsViewModel() = compassViewModelFactory.appSettingsViewModel()

    fun settingsRegionSelectorViewModel() = compassViewModelFactory.settingsRegionSelectorViewModel()

    fun editProfileViewModel() = compassViewModelFactory.editProfileViewModel()

    fun moreContainerViewModel() = compassViewModelFactory.moreContainerViewModel()

    fun workspaceViewModel() = compassViewModelFactory.workspaceViewModel()

    fun workspaceContainerViewModel() = compassViewModelFactory.workspaceContainerViewModel()

    fun notificationsTabViewModel(defaultTab: Int?, shouldShowUpdateEmail: Boolean) =
        compassViewModelFactory.notificationsTabViewModel(defaultTab, shouldShowUpdateEmail)

    fun notificationsSettingsViewModel(channel: DeliveryChannel) =
        compassViewModelFactory.notificationsSettingsViewModel(channel)

    fun notificationsSettingsListViewModel(channel: DeliveryChannel, resourceType: ResourceType, resourceName: String?) =
        compassViewModelFactory.notificationsSettingsListViewModel(channel, resourceType, resourceName)

    companion object {
        /**
         * The container CompassApplication built; any context of the app reaches it.
         */
        fun from(context: Context): AppComponent =
            (context.applicationContext as CompassApplication).appComponent
    }
}
