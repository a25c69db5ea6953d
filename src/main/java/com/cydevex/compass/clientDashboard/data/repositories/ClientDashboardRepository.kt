/*
 * Assembles the dashboard and its "more" section. It launches independent remote requests
 * concurrently inside withContext(Dispatchers.IO), awaits each one and packs their data into a
 * ClientDashboardAggregation or MoreSectionAggregation. Each aggregator has a client variant,
 * which passes a deal id to the client-scoped loaders, and a consumer variant without one;
 * getDashboardMoreSection picks between them. Saved buildings and recently viewed listings are
 * fetched in every variant, the latter through getRecentlyViewedListings and the second data
 * source. A result is an error only when every request in its set reports ERROR; otherwise it is a
 * success holding whatever data each request returned.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import apiv3.gen.listingcard.listingcardservice.ListingCardViewType
import com.cydevex.compass.clientDashboard.data.dataSources.clientDashboard.ClientDashboardRemoteDataSource
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import unnamed.ClientDashboardAggregation
import unnamed.CommentsSortParams
import unnamed.FavoritesSortParams
import unnamed.IClientDashboardRepository
import unnamed.MoreSectionAggregation

/**
 * Builds dashboard aggregations by running remote calls in parallel and merging them into one
 * Resource. A non-empty deal id selects the client-scoped calls; otherwise the consumer calls are
 * used.
 */
class ClientDashboardRepository(
    private val remoteDataSource: ClientDashboardRemoteDataSource,
    private val recentlyViewedRDS: RecentlyViewedListingsRemoteDataSource)
    : IClientDashboardRepository {

    companion object {}

    /**
     * The branch depends only on whether dealId is null or empty. userId is passed on unchanged and is
     * used only for recently viewed listings.
     */
    override suspend fun getDashboardSections(
        dealId: String?,
        userId: String?
    ): Resource<ClientDashboardAggregation> = withContext(Dispatchers.IO) {
        // Without a client the consumer's own dashboard is loaded (DashboardSectionsLoader)
        loadDashboardSections(dealId, userId)
    }

    /**
     * Moves to the IO dispatcher and returns the chosen aggregation unchanged. For example, dealId
     * "D1" runs the client requests with that id, while null or "" drops the deal id so that only
     * userId reaches the consumer requests.
     */
    override suspend fun getDashboardMoreSection(
        dealId: String?,
        userId: String?
    ): Resource<MoreSectionAggregation> = withContext(Dispatchers.IO) {
        // An empty deal id counts as none, as in loadDashboardSections and MoreSectionViewModel.
        if (!dealId.isNullOrEmpty()) {
            // The isNullOrEmpty contract smart-casts dealId to a non-null String here, which the
            // client aggregator requires.
            getDashboardMoreSectionAggAsClient(dealId, userId)
        }
        else {
            getDashboardMoreSectionAggAsConsumer(userId)
        }
    }


    /**
     * Runs eight requests in parallel for the client identified by dealId, all under one coroutine
     * scope. If any request throws rather than returning an error Resource, the scope cancels the
     * others, and the exception leaves this method instead of an error Resource.
     */
    internal suspend fun getBuyerSearchingDashboardAggregation(
        dealId: String,
        userId: String?
    ): Resource<ClientDashboardAggregation> = withContext(Dispatchers.IO) {

        // Each async starts at once, so the requests overlap and the total wait is roughly that of
        // the slowest one.
        val collectionMatches = async {
            remoteDataSource.loadCollectionMatchesAsClient(dealId, 6)
        }

        val savedSearchMatches = async {
            // This call takes no dealId, so it fetches the same saved searches as the consumer
            // dashboard does.
            remoteDataSource.loadSavedSearchMatches(numListings = 3, offset = 0, limit = 6)
        }

        val clientFavorites = async {
            remoteDataSource.loadClientFavorites(dealId, null, FavoritesSortParams(0), 0, 6)
        }

        val clientComments = async {
            remoteDataSource.loadClientComments(dealId, 0, 3, CommentsSortParams(0), null)
        }

        val clientNotInterestedListings = async {
            remoteDataSource.loadClientNotInterestedListings(dealId, null, FavoritesSortParams(6), 0, 1)
        }

        val clientCollections = async {
            remoteDataSource.loadClientCollections(dealId, 0, 1)
        }

        val savedBuildings = async {
            remoteDataSource.loadSavedBuildings()
        }

        val recentlyViewedListings = async {
            getRecentlyViewedListings(userId)
        }

        // Awaiting in sequence only gathers the results and has no effect on when the requests
        // run; all eight are complete before the status check.
        val collectionMatchesResult = collectionMatches.await()
        val savedSearchesResult = savedSearchMatches.await()
        val clientFavoritesResult = clientFavorites.await()
        val clientCommentsResult = clientComments.await()
        val clientNotInterestedResult = clientNotInterestedListings.await()
        val clientCollectionsResult = clientCollections.await()
        val savedBuildingsResult = savedBuildings.await()
        val recentlyViewedResult = recentlyViewedListings.await()

        // This branch is taken only when all eight requests failed; a single non-error result
        // makes the method return success. savedBuildingsResult is read with a safe call, so a
        // null result makes its comparison false and forces the success branch.
        if (collectionMatchesResult.status == Resource.Status.ERROR &&
            savedSearchesResult.status == Resource.Status.ERROR &&
            clientFavoritesResult.status == Resource.Status.ERROR &&
            clientCommentsResult.status == Resource.Status.ERROR &&
            clientNotInterestedResult.status == Resource.Status.ERROR &&
            clientCollectionsResult.status == Resource.Status.ERROR &&
            savedBuildingsResult?.status == Resource.Status.ERROR &&
            recentlyViewedResult.status == Resource.Status.ERROR
        ) {
            // The message names only which set of requests failed; none of the individual errors
            // is carried along.
            Resource.error(Throwable("All CD API error for client"))
        }
        else {
            // Each section is copied from its Resource's data whatever its status, so a section
            // whose request failed gets the data its error Resource carries.
            val clientDashboardAggregation = ClientDashboardAggregation().apply {
                this.collectionMatches = collectionMatchesResult.data
                this.savedSearches = savedSearchesResult.data
                this.clientFavorites = clientFavoritesResult.data
                this.clientComments = clientCommentsResult.data
                this.clientNotInterested = clientNotInterestedResult.data
                this.clientCollections = clientCollectionsResult.data
                this.savedBuildings = savedBuildingsResult?.data
                this.recentlyViewed = recentlyViewedResult.data
            }
            Resource.success(clientDashboardAggregation)
        }
    }


    /**
     * Consumer counterpart of the client aggregation. It sends the same saved searches, saved
     * buildings and recently viewed requests, and uses the consumer loaders, which take no deal
     * id, for favorites, comments, not-interested listings and collections. Collection matches are
     * never requested here, so that field keeps its default from ClientDashboardAggregation().
     */
    internal suspend fun getConsumerDashboardAggregation(
        userId: String?
    ): Resource<ClientDashboardAggregation> = withContext(Dispatchers.IO) {

        val savedSearchMatches = async {
            remoteDataSource.loadSavedSearchMatches(numListings = 3, offset = 0, limit = 6)
        }

        val consumerFavorites = async {
            remoteDataSource.loadConsumerFavorites(null, FavoritesSortParams(0), 0, 6)
        }

        val consumerComments = async {
            remoteDataSource.loadConsumerComments(0, 3, CommentsSortParams(0), null)
        }

        val consumerNotInterestedListings = async {
            remoteDataSource.loadConsumerNotInterestedListings(null, FavoritesSortParams(6), 0, 1)
        }

        val consumerCollections = async {
            remoteDataSource.loadConsumerCollections(0, 1)
        }

        val savedBuildings = async {
            remoteDataSource.loadSavedBuildings()
        }

        val recentlyViewedListings = async {
            getRecentlyViewedListings(userId)
        }

        val savedSearchesResult = savedSearchMatches.await()
        val consumerFavoritesResult = consumerFavorites.await()
        val consumerCommentsResult = consumerComments.await()
        val consumerNotInterestedResult = consumerNotInterestedListings.await()
        val consumerCollectionsResult = consumerCollections.await()
        val savedBuildingsResult = savedBuildings.await()
        val recentlyViewedResult = recentlyViewedListings.await()

        // This check covers seven statuses, one per request, and the same rule for a null
        // savedBuildingsResult applies as in the client version.
        if (savedSearchesResult.status == Resource.Status.ERROR &&
            consumerFavoritesResult.status == Resource.Status.ERROR &&
            consumerCommentsResult.status == Resource.Status.ERROR &&
            consumerNotInterestedResult.status == Resource.Status.ERROR &&
            consumerCollectionsResult.status == Resource.Status.ERROR &&
            savedBuildingsResult?.status == Resource.Status.ERROR &&
            recentlyViewedResult.status == Resource.Status.ERROR
        ) {
            Resource.error(Throwable("All CD API error for consumer"))
        }
        else {
            // Every request has completed above, so awaiting again only reads its result
            val consumerDashboardAggregation = ClientDashboardAggregation().apply {
                this.savedSearches = savedSearchMatches.await().data
                this.consumerFavorites = consumerFavorites.await().data
                this.consumerComments = consumerComments.await().data
                this.consumerNotInterested = consumerNotInterestedListings.await().data
                this.consumerCollections = consumerCollections.await().data
                this.savedBuildings = savedBuildings.await()?.data
                this.recentlyViewed = recentlyViewedListings.await().data
            }
            Resource.success(consumerDashboardAggregation)
        }
    }


    /**
     * Builds the client "more" section from four requests. The not-interested and collections
     * loaders get the same arguments as in getBuyerSearchingDashboardAggregation, so both views
     * request the same page of those lists.
     */
    private suspend fun getDashboardMoreSectionAggAsClient(
        dealId: String,
        userId: String?
    ): Resource<MoreSectionAggregation> = withContext(Dispatchers.IO) {

        val recentlyViewedListings = async {
            getRecentlyViewedListings(userId)
        }

        val clientNotInterestedListings = async {
            remoteDataSource.loadClientNotInterestedListings(dealId, null, FavoritesSortParams(6), 0, 1)
        }

        val clientCollections = async {
            remoteDataSource.loadClientCollections(dealId, 0, 1)
        }

        val savedBuildings = async {
            remoteDataSource.loadSavedBuildings()
        }

        val recentlyViewedListingsResult = recentlyViewedListings.await()
        val clientNotInterestedResult = clientNotInterestedListings.await()
        val clientCollectionsResult = clientCollections.await()
        val savedBuildingsResult = savedBuildings.await()


        // This branch is taken only when all four requests report ERROR; a null saved-buildings
        // result keeps the method out of it.
        if (recentlyViewedListingsResult.status == Resource.Status.ERROR &&
            clientNotInterestedResult.status == Resource.Status.ERROR &&
            clientCollectionsResult.status == Resource.Status.ERROR &&
            savedBuildingsResult?.status == Resource.Status.ERROR
        ) {
            Resource.error(Throwable("All CD More section API error for client"))
        }
        else {
            val dashboardMoreSection = MoreSectionAggregation().apply {
                this.recentlyViewed = recentlyViewedListingsResult.data
                this.clientNotInterested = clientNotInterestedResult.data
                this.clientCollections = clientCollectionsResult.data
                this.savedBuildings = savedBuildingsResult?.data
            }
            Resource.success(dashboardMoreSection)
        }
    }


    /**
     * Builds the consumer "more" section with the same four-way fan-out but no deal id. It fills
     * the consumer fields of MoreSectionAggregation and leaves the client fields unset.
     */
    private suspend fun getDashboardMoreSectionAggAsConsumer(
        userId: String?
    ): Resource<MoreSectionAggregation> = withContext(Dispatchers.IO) {

        val recentlyViewedListings = async {
            getRecentlyViewedListings(userId)
        }

        val consumerNotInterestedListings = async {
            remoteDataSource.loadConsumerNotInterestedListings(null, FavoritesSortParams(6), 0, 1)
        }

        val consumerCollections = async {
            remoteDataSource.loadConsumerCollections(0, 1)
        }

        val savedBuildings = async {
            remoteDataSource.loadSavedBuildings()
        }

        val recentlyViewedListingsResult = recentlyViewedListings.await()
        val consumerNotInterestedResult = consumerNotInterestedListings.await()
        val consumerCollectionsResult = consumerCollections.await()
        val savedBuildingsResult = savedBuildings.await()


        if (recentlyViewedListingsResult.status == Resource.Status.ERROR &&
            consumerNotInterestedResult.status == Resource.Status.ERROR &&
            consumerCollectionsResult.status == Resource.Status.ERROR &&
            savedBuildingsResult?.status == Resource.Status.ERROR
        ) {
            Resource.error(Throwable("All CD More section API error for consumer"))
        }
        else {
            // Every request has completed above, so awaiting again only reads its result
            val dashboardMoreSection = MoreSectionAggregation().apply {
                this.recentlyViewed = recentlyViewedListings.await().data
                this.consumerNotInterested = consumerNotInterestedListings.await().data
                this.consumerCollections = consumerCollections.await().data
                this.savedBuildings = savedBuildings.await()?.data
            }
            Resource.success(dashboardMoreSection)
        }
    }


    /**
     * All four aggregators call this, so every dashboard variant requests recently viewed listings
     * with the same view type and the same two trailing arguments. userId is forwarded as given,
     * including null.
     */
    internal suspend fun getRecentlyViewedListings(userId: String?) =
        recentlyViewedRDS.getRecentlyViewedListings(userId, ListingCardViewType.PILL, 0, 1)

}
