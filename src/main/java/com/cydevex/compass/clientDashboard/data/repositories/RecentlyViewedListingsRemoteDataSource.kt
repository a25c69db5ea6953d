/*
 * Fetches one page of recently viewed listing cards for a user from ClientDashboardService and
 * returns it as a Resource. getRecentlyViewedListings builds the request, moves to Dispatchers.IO
 * and waits on the service subscription. A result the service delivers becomes Resource.success,
 * and an error delivered to onError becomes Resource.error.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import apiv3.gen.clientdashboard.service.RecentlyViewedListingCardsRequest
import apiv3.gen.listingcard.listingcardservice.ListingCardViewType
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ClientDashboardService

class RecentlyViewedListingsRemoteDataSource(private val clientDashboardService: ClientDashboardService) {

    /**
     * userId may be null, and offset and limit are forwarded unchecked, so the caller alone
     * decides paging and whether a user is set.
     */
    suspend fun getRecentlyViewedListings(
        userId: String?,
        viewType: ListingCardViewType,
        offset: Int,
        limit: Int
    ): Resource<Any> = withContext(Dispatchers.IO) {
        // Bridges the callback-based Observable subscription into a suspend call. The caller
        // stays suspended until either the success or the error callback resumes it.
        suspendCancellableCoroutine { continuation ->
            clientDashboardService.getRecentlyViewedListingCards(RecentlyViewedListingCardsRequest().apply {
                // The setters fill the new request inside apply, and the filled request itself is
                // what goes to the service.
                setCardViewType(viewType)
                setUserID(userId)
                setOffset(offset)
                setLimit(limit)
            }).subscribe(onNext = {
                continuation.resume(Resource.success(it.result))
            }, onError = {
                continuation.resume(Resource.error(it))
            })
        }
    }
}
