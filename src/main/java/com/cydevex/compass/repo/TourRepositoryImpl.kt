/*
 * Updates one listing's showing status in a collection. It builds a request holding a single
 * showing, sends it through the tours API and turns the subscription's callback into a suspend
 * result. The call runs on the IO dispatcher and waits until the subscription reports either a
 * response or an error. An error comes back wrapped as an error resource rather than thrown.
 */
package com.cydevex.compass.repo

import apiv3.gen.collections.commands.listingshowingscommands.service.UpdateCollectionListingShowingsRequest
import apiv3.gen.collections.common.listingshowing.ListingShowing
import apiv3.gen.collections.common.listingshowing.ShowingStatus
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.ToursApi
import unnamed.TourRepository

/**
 * Tour requests through the collections' listing showings command: one showing, for one listing
 * of one collection; the showing the server keeps comes back.
 */
class TourRepositoryImpl(private val toursApi: ToursApi) : TourRepository {
    override suspend fun updateStatus(
        collectionId: String,
        listingIdSHA: String,
        status: ShowingStatus
    ): Resource<ListingShowing?> = withContext(Dispatchers.IO) {
        // Nothing in this block returns a value itself; the coroutine stays suspended until one of
        // the subscription's callbacks resumes it.
        suspendCancellableCoroutine { cont ->
            val request = UpdateCollectionListingShowingsRequest().apply {
                this.collectionId = collectionId
                this.isMobileApp = true
                this.showings = listOf(ListingShowing().apply {
                    this.listingId = listingIdSHA
                    this.status = status
                })
            }
            // Only the first returned showing is kept: a result with showings [A, B] gives
            // success(A), and a null result or an empty list gives success(null).
            toursApi.updateListingShowings(request).subscribe(
                onNext = { cont.resume(Resource.success(it.result?.showings?.firstOrNull())) },
                onError = { cont.resume(Resource.error(it)) }
            )
        }
    }
}
