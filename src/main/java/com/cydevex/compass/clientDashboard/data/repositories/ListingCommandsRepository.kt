/*
 * Turns five listing commands (unfavorite, trash, favorite, mark and unmark not interested) into
 * suspend calls that return Resource<Unit> instead of throwing. Each method builds a request
 * object, subscribes to the matching stream of the injected service inside Dispatchers.IO, and
 * turns the first onNext or onError into one resume. Failures come back as Resource.error values.
 * Cancelling the calling coroutine disposes the subscription. The methods share no state besides
 * the service, so they can be called in any order.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import apiv3.gen.collections.commands.listingscommands.service.FavoriteListingsCommandRequest
import apiv3.gen.collections.commands.listingscommands.service.MarkListingsNotInterestedRequest
import apiv3.gen.collections.commands.listingscommands.service.TrashListingsRequest
import apiv3.gen.collections.commands.listingscommands.service.UnFavoriteListingsCommandRequest
import apiv3.gen.collections.commands.listingscommands.service.UnMarkListingsNotInterestedRequest
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import unnamed.IListingCommandsRepository
import unnamed.ListingsCommandsService

/**
 * Holds only the injected service; every method follows the same build, subscribe, resume and
 * dispose pattern.
 */
class ListingCommandsRepository(
    private val listingsCommandsService: ListingsCommandsService
) : IListingCommandsRepository {

    /**
     * Removes one listing from one collection's favorites; the result only reports success or the
     * error.
     */
    override suspend fun unFavoriteListing(collectionId: String, listingId: String): Resource<Unit> =
        withContext(Dispatchers.IO) {
            // Suspends until one of the subscribe callbacks resumes it with a success or error
            // Resource.
            suspendCancellableCoroutine { cont ->
                val request = UnFavoriteListingsCommandRequest()
                // The request takes a map from collection to listing ids, so a single id is
                // wrapped in a one-element set, e.g. ("c1", "l9") gives {"c1": {"l9"}}.
                val collectionMap = mapOf(collectionId to setOf(listingId))
                request.collectionIdToListingIds = collectionMap

                val disposable = listingsCommandsService
                    .unFavoriteListings(request)
                    .subscribe(
                        onNext = { cont.resume(Resource.success(Unit)) },
                        onError = { error -> cont.resume(Resource.error(error)) }
                    )
                // Disposing on cancellation stops the service stream once the caller has given up,
                // so its callbacks no longer act on this request.
                cont.invokeOnCancellation { disposable.dispose() }
            }
        }


    /**
     * Unlike the other commands, the collection id is passed as a separate argument and the
     * request holds only the ids.
     */
    override suspend fun trashListing(collectionId: String, listingIds: List<String>): Resource<Unit> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { cont ->
            val trashListingsRequest = TrashListingsRequest()
            // The list is assigned to the request as it is, in the caller's order.
            trashListingsRequest.listingsIds = listingIds

            val disposable = listingsCommandsService
                .trashListings(collectionId = collectionId, request = trashListingsRequest)
                .subscribe(
                    onNext = { cont.resume(Resource.success(Unit)) },
                    onError = { error -> cont.resume(Resource.error(error)) }
                )
            cont.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * Accepts a set, so several listings in one collection can be favorited in a single request,
     * with duplicates already removed by the set.
     */
    override suspend fun favoriteListing(collectionId: String, listingIds: Set<String>): Resource<Unit> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { cont ->
            val favoriteListingsCommandRequest = FavoriteListingsCommandRequest()

            val collectionIdToListingIds = mapOf(collectionId to listingIds)
            favoriteListingsCommandRequest.collectionIDToListingIds = collectionIdToListingIds

            val disposable = listingsCommandsService
                .favoriteListings(favoriteListingsCommandRequest)
                .subscribe(
                    onNext = { cont.resume(Resource.success(Unit)) },
                    onError = { error -> cont.resume(Resource.error(error)) }
                )
            cont.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * Works like unFavoriteListing but sends a not-interested mark for one listing.
     */
    override suspend fun markListingNotInterested(
        collectionId: String,
        listingId: String
    ): Resource<Unit> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { cont ->
            val request = MarkListingsNotInterestedRequest()
            request.collectionIdToListingIds = mapOf(collectionId to setOf(listingId))
            val disposable = listingsCommandsService
                .markListingsNotInterested(request)
                .subscribe(
                    onNext = { cont.resume(Resource.success(Unit)) },
                    onError = { cont.resume(Resource.error(it)) }
                )
            cont.invokeOnCancellation { disposable.dispose() }
        }
    }

    /**
     * Undoes markListingNotInterested for one listing, using the same single-entry map shape.
     */
    override suspend fun unMarkListingNotInterested(
        collectionId: String,
        listingId: String
    ): Resource<Unit> = withContext(Dispatchers.IO) {
        suspendCancellableCoroutine { cont ->
            val request = UnMarkListingsNotInterestedRequest()
            request.collectionIdToListingIds = mapOf(collectionId to setOf(listingId))
            val disposable = listingsCommandsService
                .unMarkListingsNotInterested(request)
                .subscribe(
                    onNext = { cont.resume(Resource.success(Unit)) },
                    onError = { cont.resume(Resource.error(it)) }
                )
            // Same cancellation cleanup as the other commands, so an abandoned call does not keep
            // its subscription.
            cont.invokeOnCancellation { disposable.dispose() }
        }
    }


}
