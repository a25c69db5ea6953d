/*
 * Implements UserListingsRepository by turning subscriptions on ListingRelationsService into
 * suspend calls that return Resource values. The list and map relation searches call the service
 * directly. Recently viewed listings are handed to RecentlyViewedListingsRemoteDataSource. Each of
 * the three methods switches to Dispatchers.IO, and the two searches resume their coroutine from
 * the success or the error callback.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import apiv3.gen.listingcard.listingcardservice.ListingCardViewType
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ListingRelationsService
import unnamed.UserListingsRepository

class UserListingsRepositoryImpl(
    private val userListingRelationService: ListingRelationsService,
    private val recentlyViewedListingsRemoteDataSource: RecentlyViewedListingsRemoteDataSource
) : UserListingsRepository {

    /**
     * Errors come back as Resource.error rather than being thrown. The coroutine resumes only from
     * a subscribe callback.
     */
    override suspend fun getListSearchRelations(request: SearchRelationsRequest): Resource<Any> {
        return withContext(Dispatchers.IO) {
            // The service gets null as its second argument, and the Resource carries the
            // response's result field rather than the whole response.
            suspendCancellableCoroutine { continuation ->
                userListingRelationService.searchListRelations(request, null).subscribe(
                    onNext = { continuation.resume(Resource.success(it.result)) },
                    onError = { continuation.resume(Resource.error(it)) })
            }
        }
    }

    /**
     * userId is non-null here although the data source accepts null; the data source switches to
     * Dispatchers.IO again itself and returns its Resource unchanged.
     */
    override suspend fun getRecentlyViewedListings(
        userId: String,
        viewType: ListingCardViewType,
        offset: Int,
        limit: Int
    ): Resource<Any> {
        return withContext(Dispatchers.IO) {
            recentlyViewedListingsRemoteDataSource.getRecentlyViewedListings(userId, viewType, offset, limit)
        }
    }

    /**
     * Takes the same request type as getListSearchRelations but asks for the map relations. Success and
     * error are wrapped in Resource the same way.
     */
    override suspend fun fetchClusters(request: SearchRelationsRequest): Resource<Any> =
        withContext(Dispatchers.IO) {
            // This suspends until searchMapRelations reports through onNext or onError and passes
            // null as the second argument, as the list search does.
            suspendCancellableCoroutine { continuation ->
                userListingRelationService.searchMapRelations(request, null).subscribe(
                    onNext = { continuation.resume(Resource.success(it.result)) },
                    onError = { continuation.resume(Resource.error(it)) }
                )
            }
        }
}
