/*
 * Wraps the caller's two OkHttp clients in ModelRequest instances and hands out API clients built
 * on them, one new object per create call. Both requests share the same endpoint manager, token
 * provider, package data and a single broadcast receiver, and differ only in which OkHttp client
 * carries the call. Constructing the registry also publishes an AuthenticationService on the
 * companion, which other code reads without holding a registry. CoreLibraryFactory builds one
 * registry as soon as it is constructed, passing its urlSession and longPollSession, and the
 * registry keeps no client it creates.
 */
package com.cydevex.corelibrary.factories

import android.content.pm.PackageManager
import okhttp3.OkHttpClient
import com.cydevex.corelibrary.services.NetworkBroadcastReceiverService
import com.cydevex.corelibrary.services.network.ModelRequest
import com.cydevex.corelibrary.services.sirius.SiriusAggregation
import com.cydevex.corelibrary.services.sirius.SiriusAggregationImpl
import unnamed.AccountApi
import unnamed.ActivityApi
import unnamed.AgentApi
import unnamed.AlertsApi
import unnamed.AuthenticationService
import unnamed.AuthenticationTokenProvider
import unnamed.BoardsApi
import unnamed.BuildingTranslationService
import unnamed.BboxBuilderService
import unnamed.SchoolService
import unnamed.SearchService
import unnamed.CommitmentService
import unnamed.TmClientsService
import unnamed.MarketWatchService
import unnamed.SoupService
import unnamed.CollectionsCService
import unnamed.ContactsSmsService
import unnamed.NotificationPhonenumberService
import unnamed.UpdateBrokerService
import unnamed.GisService
import unnamed.SavedSearchServiceApi
import unnamed.CollaborationService
import unnamed.SavedSearchesService
import unnamed.ClientDashboardService
import unnamed.ListingsCommandsService
import unnamed.SavedBuildingService
import unnamed.BulkShowingTimeLinksApi
import unnamed.ClientDashboardApi
import unnamed.ClientsApi
import unnamed.CollectionActivityApi
import unnamed.CollectionInvitesApi
import unnamed.CollectionListingCommentsApi
import unnamed.CollectionListingsApi
import unnamed.CollectionUsersCommandsService
import unnamed.CollectionUsersQueryApi
import unnamed.CollectionsQueryService
import unnamed.CommentsApi
import unnamed.ContactsApi
import unnamed.ContentGeneratorClient
import unnamed.DealsApi
import unnamed.DocumentsApi
import unnamed.EndpointManager
import unnamed.FavoritesApi
import unnamed.FiltersApi
import unnamed.FolderNotesAggregatorApi
import unnamed.IdentityProfileService
import unnamed.LeadsApi
import unnamed.ListingRelationsService
import unnamed.MarketInsightsApi
import unnamed.MarketingApi
import unnamed.MessagingApi
import unnamed.NotificationsApi
import unnamed.FeedsService
import unnamed.OpenHousesApi
import unnamed.OrganizationsApi
import unnamed.ParcelTileImageApi
import unnamed.PeopleSearchService
import unnamed.PropertyHistoryApi
import unnamed.ReferralsApi
import unnamed.RegionApi
import unnamed.ReportsApi
import unnamed.SavedListingsApi
import unnamed.SavedSearchesApiService
import unnamed.SearchApi
import unnamed.SearchSuggestionsApi
import unnamed.SessionApi
import unnamed.SettingsApi
import unnamed.ShareActionClient
import unnamed.ShortLinksApi
import unnamed.TasksApi
import unnamed.TeamsApi
import unnamed.ToursApi
import unnamed.SimilarHomesOrchestratorService
import unnamed.RealistService
import unnamed.TransactionsApi
import unnamed.UploadsApi
import unnamed.UserApi

/**
 * The constructor parameters are not stored as properties; only the two request initializers below
 * use them.
 */
class ServiceRegistry(
    authenticationTokenProvider: AuthenticationTokenProvider,
    session: OkHttpClient,
    longPollSession: OkHttpClient,
    endpointManager: EndpointManager,
    packageManager: PackageManager,
    packageName: String,
) {
    /**
     * One receiver instance is passed to both requests, so they share it rather than each holding
     * its own.
     */
    val broadcastReceiver: NetworkBroadcastReceiverService = NetworkBroadcastReceiverService()

    /**
     * Every create method below but the update broker's builds on this request, sharing the timeouts and
     * interceptors of the session passed in.
     */
    private val sessionRequest = ModelRequest(session, endpointManager, authenticationTokenProvider, packageManager, packageName, broadcastReceiver)
    /**
     * Takes the same arguments as sessionRequest except the client, so it carries the long-poll
     * client's fixed 50 s timeouts; only createUpdateBrokerService uses it.
     */
    private val longPollRequest = ModelRequest(longPollSession, endpointManager, authenticationTokenProvider, packageManager, packageName, broadcastReceiver)

    init {
        // Property initializers run in textual order before this block, so sessionRequest exists
        // here. CoreLibraryFactory.sessionManager reads the result, so a registry must be
        // constructed before that lazy value is first used.
        Companion.authenticationService = AuthenticationService(sessionRequest)
    }

    fun createLeadsApi(): LeadsApi { return LeadsApi(sessionRequest) }
    fun createMarketInsightsApi(): MarketInsightsApi { return MarketInsightsApi(sessionRequest) }
    fun createMarketingApi(): MarketingApi { return MarketingApi(sessionRequest) }
    fun createMessagingApi(): MessagingApi { return MessagingApi(sessionRequest) }
    /**
     * CoreLibraryFactory.sessionManager calls this together with createSessionApi once, when the
     * session manager is first built.
     */
    fun createNotificationsApi(): NotificationsApi { return NotificationsApi(sessionRequest) }
    fun createFeedsService(): FeedsService { return FeedsService(sessionRequest) }
    /**
     * The declared return type is SiriusAggregation, not the SiriusAggregationImpl it builds.
     * ServiceFactory.datadogMetricService wraps the result.
     */
    fun createSiriusAggregation(): SiriusAggregation { return SiriusAggregationImpl(sessionRequest) }
    fun createOpenHousesApi(): OpenHousesApi { return OpenHousesApi(sessionRequest) }
    fun createOrganizationsApi(): OrganizationsApi { return OrganizationsApi(sessionRequest) }
    /**
     * ServiceFactory.mapTileService wraps this client together with the screen density.
     */
    fun createParcelTileImageApi(): ParcelTileImageApi { return ParcelTileImageApi(sessionRequest) }
    fun createPeopleSearchService(): PeopleSearchService { return PeopleSearchService(sessionRequest) }
    /**
     * ServiceFactory.user calls this, createAgentApi and createAccountApi once, on its first
     * access.
     */
    fun createUserApi(): UserApi { return UserApi(sessionRequest) }
    fun createPropertyHistoryApi(): PropertyHistoryApi { return PropertyHistoryApi(sessionRequest) }
    fun createReferralsApi(): ReferralsApi { return ReferralsApi(sessionRequest) }
    fun createSavedListingsApi(): SavedListingsApi { return SavedListingsApi(sessionRequest) }
    fun createSavedSearchesApiService(): SavedSearchesApiService { return SavedSearchesApiService(sessionRequest) }
    fun createSearchApi(): SearchApi { return SearchApi(sessionRequest) }
    /**
     * Unlike its neighbours it has no create prefix, but it too builds a new client on
     * sessionRequest on each call.
     */
    fun filtersApi(): FiltersApi { return FiltersApi(sessionRequest) }
    fun createSearchSuggestionsApi(): SearchSuggestionsApi { return SearchSuggestionsApi(sessionRequest) }
    fun createSettingsApi(): SettingsApi { return SettingsApi(sessionRequest) }
    fun createShortLinksApi(): ShortLinksApi { return ShortLinksApi(sessionRequest) }
    fun createSessionApi(): SessionApi { return SessionApi(sessionRequest) }
    fun createShareActionClient(): ShareActionClient { return ShareActionClient(sessionRequest) }
    fun createBulkShowingTimeLinksApi(): BulkShowingTimeLinksApi { return BulkShowingTimeLinksApi(sessionRequest) }
    fun createTasksApi(): TasksApi { return TasksApi(sessionRequest) }
    fun createTeamsApi(): TeamsApi { return TeamsApi(sessionRequest) }
    fun createToursApi(): ToursApi { return ToursApi(sessionRequest) }
    fun createTransactionsApi(): TransactionsApi { return TransactionsApi(sessionRequest) }
    fun createUploadsApi(): UploadsApi { return UploadsApi(sessionRequest) }
    fun createAccountApi(): AccountApi { return AccountApi(sessionRequest) }
    fun createActivityApi(): ActivityApi { return ActivityApi(sessionRequest) }
    fun createListingRelationsService(): ListingRelationsService { return ListingRelationsService(sessionRequest) }
    fun createAgentApi(): AgentApi { return AgentApi(sessionRequest) }
    fun createAlertsApi(): AlertsApi { return AlertsApi(sessionRequest) }
    fun createBoardsApi(): BoardsApi { return BoardsApi(sessionRequest) }
    fun createBuildingTranslationService(): BuildingTranslationService { return BuildingTranslationService(sessionRequest) }
    fun createClientDashboardApi(): ClientDashboardApi { return ClientDashboardApi(sessionRequest) }
    fun createClientsApi(): ClientsApi { return ClientsApi(sessionRequest) }
    fun createCollectionActivityApi(): CollectionActivityApi { return CollectionActivityApi(sessionRequest) }
    fun createCollectionInvitesApi(): CollectionInvitesApi { return CollectionInvitesApi(sessionRequest) }
    fun createCollectionListingsApi(): CollectionListingsApi { return CollectionListingsApi(sessionRequest) }
    fun createCollectionUsersCommandsService(): CollectionUsersCommandsService { return CollectionUsersCommandsService(sessionRequest) }
    fun createCollectionUsersQueryApi(): CollectionUsersQueryApi { return CollectionUsersQueryApi(sessionRequest) }
    fun createCollectionsQueryService(): CollectionsQueryService { return CollectionsQueryService(sessionRequest) }
    fun createCommentsApi(): CommentsApi { return CommentsApi(sessionRequest) }
    fun createCollectionListingCommentsApi(): CollectionListingCommentsApi { return CollectionListingCommentsApi(sessionRequest) }
    /**
     * The only client built on a request adjusted by withTimeout(15L). Every other client uses
     * sessionRequest unchanged, but for the update broker's, built on longPollRequest.
     */
    fun createReportsApi(): ReportsApi { return ReportsApi(sessionRequest.withTimeout(15L)) }
    fun createContactsApi(): ContactsApi { return ContactsApi(sessionRequest) }
    fun createContentGeneratorClient(): ContentGeneratorClient { return ContentGeneratorClient(sessionRequest) }
    fun createDealsApi(): DealsApi { return DealsApi(sessionRequest) }
    fun createDocumentsApi(): DocumentsApi { return DocumentsApi(sessionRequest) }
    fun createFavoritesApi(): FavoritesApi { return FavoritesApi(sessionRequest) }
    fun createFolderNotesAggregatorApi(): FolderNotesAggregatorApi { return FolderNotesAggregatorApi(sessionRequest) }
    /**
     * ServiceFactory.regionService builds on this client, and the user service in turn receives
     * that region service.
     */
    fun createRegionApi(): RegionApi { return RegionApi(sessionRequest) }
    fun createIdentityProfileService(): IdentityProfileService { return IdentityProfileService(sessionRequest) }
    fun createSavedBuildingService(): SavedBuildingService { return SavedBuildingService(sessionRequest) }
    fun createListingsCommandsService(): ListingsCommandsService { return ListingsCommandsService(sessionRequest) }
    fun createClientDashboardService(): ClientDashboardService { return ClientDashboardService(sessionRequest) }
    fun createSavedSearchesService(): SavedSearchesService { return SavedSearchesService(sessionRequest) }
    fun createCollaborationService(): CollaborationService { return CollaborationService(sessionRequest) }
    fun createSavedSearchServiceApi(): SavedSearchServiceApi { return SavedSearchServiceApi(sessionRequest) }
    fun createGisService(): GisService { return GisService(sessionRequest) }
    fun createCollectionsCService(): CollectionsCService { return CollectionsCService(sessionRequest) }
    fun createSoupService(): SoupService { return SoupService(sessionRequest) }
    fun createMarketWatchService(): MarketWatchService { return MarketWatchService(sessionRequest) }
    fun createTmClientsService(): TmClientsService { return TmClientsService(sessionRequest) }
    fun createCommitmentService(): CommitmentService { return CommitmentService(sessionRequest) }
    fun createSimilarHomesOrchestratorService(): SimilarHomesOrchestratorService { return SimilarHomesOrchestratorService(sessionRequest) }
    fun createRealistService(): RealistService { return RealistService(sessionRequest) }
    fun createSearchService(): SearchService { return SearchService(sessionRequest) }
    fun createSchoolService(): SchoolService { return SchoolService(sessionRequest) }
    fun createBboxBuilderService(): BboxBuilderService { return BboxBuilderService(sessionRequest) }
    fun createContactsSmsService(): ContactsSmsService { return ContactsSmsService(sessionRequest) }
    fun createNotificationPhonenumberService(): NotificationPhonenumberService { return NotificationPhonenumberService(sessionRequest) }
    /**
     * This is the only client on longPollRequest, so its calls get 50 s timeouts. A sessionRequest
     * client in production without dynamic timeouts gets 5 s.
     */
    fun createUpdateBrokerService(): UpdateBrokerService { return UpdateBrokerService(longPollRequest) }

    /**
     * Kept static so that CoreLibraryFactory.sessionManager can read it as
     * ServiceRegistry.authenticationService. Being lateinit, reading it before any registry has
     * been constructed throws UninitializedPropertyAccessException.
     */
    companion object {
        // Set by the latest registry created
        lateinit var authenticationService: AuthenticationService
    }
}
