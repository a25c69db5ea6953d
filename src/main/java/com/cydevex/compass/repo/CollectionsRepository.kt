/*
 * Adapts two callback-based collection query services into suspend functions that return a
 * Resource. Each method forwards the caller's request unchanged and suspends in
 * suspendCancellableCoroutine. It resumes when the subscription's value or error callback runs. A
 * value's result field is wrapped in Resource.success, and an error is wrapped in Resource.error,
 * so callers get failures as data rather than as thrown exceptions.
 */
package com.cydevex.compass.repo

import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsPaginatedResponse
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsSummaryRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionListingsSummaryResponse
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionSearchResultsRequest
import apiv3.gen.collections.queries.collectionlistingsq.service.GetCollectionSearchResultsResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionUsersResponse

import com.cydevex.corelibrary.models.Resource

import kotlin.coroutines.resume

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

import unnamed.CollectionListingsApi
import unnamed.CollectionsQueryService
import unnamed.ICollectionsRepository

/**
 * Keeps no mutable state; every call works only through the two services passed in.
 */
class CollectionsRepository(
    private val collectionListingsQService: CollectionListingsApi,
    private val collectionsQService: CollectionsQueryService
) : ICollectionsRepository {
    /**
     * Only this method switches to Dispatchers.IO before subscribing; the other methods subscribe
     * on the caller's dispatcher.
     */
    override suspend fun getCollection(request: GetCollectionRequest): Resource<GetCollectionResponse> {
        return withContext(Dispatchers.IO) {
            // Stays suspended until a callback runs; that callback decides whether the Resource is
            // a success carrying value.result or an error carrying the failure.
            suspendCancellableCoroutine { cont ->
                collectionsQService.getCollection(request).subscribe(
                    onNext = { value ->
                        cont.resume(Resource.success(value.result))
                    },
                    onError = { value ->
                        cont.resume(Resource.error(value))
                    }
                )
            }
        }
    }

    /**
     * Sends the request to the listings service with null as the second argument.
     */
    override suspend fun getCollectionListingsSummary(request: GetCollectionListingsSummaryRequest): Resource<GetCollectionListingsSummaryResponse> {
        return suspendCancellableCoroutine { cont ->
            collectionListingsQService.getListingsSummary(request, null).subscribe(
                onNext = { value ->
                    cont.resume(Resource.success(value.result))
                },
                onError = { value ->
                    cont.resume(Resource.error(value))
                }
            )
        }
    }

    /**
     * Calls getCollectionUsers on the collections service, so the Resource carries that users
     * response.
     */
    override suspend fun getCollectionCollaborators(request: GetCollectionUsersRequest): Resource<GetCollectionUsersResponse> {
        return suspendCancellableCoroutine { cont ->
            collectionsQService.getCollectionUsers(request).subscribe(
                onNext = { value ->
                    cont.resume(Resource.success(value.result))
                },
                onError = { value ->
                    cont.resume(Resource.error(value))
                }
            )
        }
    }

    /**
     * Paging values come only from the caller's request, which is passed through untouched.
     */
    override suspend fun getCollectionListings(request: GetCollectionListingsPaginatedRequest): Resource<GetCollectionListingsPaginatedResponse> {
        return suspendCancellableCoroutine { cont ->
            collectionListingsQService.getListingsPaginated(request, null).subscribe(
                onNext = { value ->
                    cont.resume(Resource.success(value.result))
                },
                onError = { value ->
                    cont.resume(Resource.error(value))
                }
            )
        }
    }

    /**
     * Follows the same pattern: errors from getSearchResults become Resource.error instead of
     * being thrown.
     */
    override suspend fun getCollectionSearchResults(request: GetCollectionSearchResultsRequest): Resource<GetCollectionSearchResultsResponse> {
        return suspendCancellableCoroutine { cont ->
            collectionListingsQService.getSearchResults(request, null).subscribe(
                onNext = { value ->
                    cont.resume(Resource.success(value.result))
                },
                onError = { value ->
                    cont.resume(Resource.error(value))
                }
            )
        }
    }
}
