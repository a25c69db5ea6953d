/*
 * Implements SavedSearchService by sending each operation to one of five injected service clients.
 * Listing and finding named saved searches go through savedSearchesAPIService, and fetching one
 * saved search goes through savedSearchesService. Clearing listing badges goes through
 * savedSearchService, location lookups go through gisService, and a private relation search goes
 * through userListingRelationService. Every method has the same shape: it switches to the IO
 * dispatcher, subscribes to the client's stream, and resumes the suspended caller with either the
 * response's result or the error, wrapped in Resource. No state is shared between calls beyond the
 * injected clients, so the methods do not depend on being called in any order.
 */
package com.cydevex.compass.clientDashboard.data.repositories

import apiv3.gen.gisservice.gisservice.GetLocationsRequest
import apiv3.gen.gisservice.gisservice.GetLocationsResponse
import apiv3.gen.savedsearch.savedsearchservice.ClearBadgesForListingsRequest
import apiv3.gen.savedsearch.savedsearchservice.ClearBadgesForListingsResponse
import apiv3.gen.search.savedsearches.GetSavedSearchRequest
import apiv3.gen.search.savedsearches.GetSavedSearchResponse
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesRequest
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesResponse
import apiv3.gen.search.savedsearchesapi.ListSavedSearchRequest
import apiv3.gen.search.savedsearchesapi.ListSavedSearchesResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.SearchRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.ListSearchRelationsResponse
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.GisService
import unnamed.ListingRelationsService
import unnamed.SavedSearchService
import unnamed.SavedSearchServiceApi
import unnamed.SavedSearchesApiService
import unnamed.SavedSearchesService

// Each call bridges a callback-based service request into a suspending Resource result.
class SavedSearchesRepositoryImpl (
    private val savedSearchesService: SavedSearchesService,
    private val savedSearchService: SavedSearchServiceApi,
    private val savedSearchesAPIService: SavedSearchesApiService,
    private val userListingRelationService: ListingRelationsService,
    private val gisService: GisService
): SavedSearchService {

    /**
     * Failures come back as a value, not as an exception: onError resumes the coroutine normally
     * with Resource.error, so callers must inspect the returned Resource rather than wrap the call
     * in try/catch.
     */
    override suspend fun listSavedSearches(requestPayload: ListSavedSearchRequest): Resource<ListSavedSearchesResponse> {
        // Runs the subscription on the IO dispatcher; the caller's own context is restored when
        // the Resource is returned.
        return withContext(Dispatchers.IO) {
            // The caller stays suspended until the subscription invokes onNext or onError; on
            // success, response.result is unwrapped before being wrapped in Resource.success, so
            // callers get the inner result rather than the response object itself.
            suspendCancellableCoroutine { continuation ->
                savedSearchesAPIService.listSavedSearches(requestPayload).subscribe(
                    onNext = { response -> continuation.resume(Resource.success(response.result)) },
                    onError = { error -> continuation.resume(Resource.error(error)) }
                )

            }
        }
    }


    /**
     * This call uses the same bridging and error handling as listSavedSearches.
     */
    override suspend fun findNamedSavedSearches(requestPayload: FindNamedSavedSearchesRequest): Resource<FindNamedSavedSearchesResponse> {
        // Uses savedSearchesAPIService, the same client as listSavedSearches, so both search calls
        // share its configuration.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                savedSearchesAPIService.findNamedSavedSearches(requestPayload).subscribe(
                    onNext = { response -> continuation.resume(Resource.success(response.result)) },
                    onError = { error -> continuation.resume(Resource.error(error)) }
                )

            }
        }
    }

    /**
     * This call uses the same bridging and error handling as listSavedSearches.
     * savedSearchID is passed to the service separately from the request payload.
     */
    override suspend fun getSavedSearch(savedSearchID: String, requestPayload: GetSavedSearchRequest): Resource<GetSavedSearchResponse> {
        // Unlike the two search calls, this one goes through savedSearchesService; its result is
        // typed as GetSavedSearchResponse.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                savedSearchesService.getSavedSearch(savedSearchID, requestPayload).subscribe(
                    onNext = { response -> continuation.resume(Resource.success(response.result)) },
                    onError = { error -> continuation.resume(Resource.error(error)) }
                )

            }
        }
    }

    /**
     * This call uses the same bridging and error handling as listSavedSearches.
     * savedSearchID is passed to the service separately from the request payload.
     */
    override suspend fun clearBadgesForListings(savedSearchID: String, requestPayload: ClearBadgesForListingsRequest): Resource<ClearBadgesForListingsResponse> {
        // Goes through savedSearchService, typed as SavedSearchServiceApi, whose method is named
        // clearBadgesFor rather than clearBadgesForListings.
        return withContext(Dispatchers.IO) {
            suspendCancellableCoroutine { continuation ->
                savedSearchService.clearBadgesFor(savedSearchID, requestPayload).subscribe(
                    onNext = { response -> continuation.resume(Resource.success(response.result)) },
                    onError = { error -> continuation.resume(Resource.error(error)) }
                )

            }
        }
    }

    /**
     * This call uses the same bridging and error handling as listSavedSearches, against
     * gisService.
     */
    override suspend fun getLocations(requestPayload: GetLocationsRequest): Resource<GetLocationsResponse> {
        return withContext(Dispatchers.IO) {
            // On success, only response.result reaches the caller, as a GetLocationsResponse
            // inside Resource.success.
            suspendCancellableCoroutine { continuation ->
                gisService.getLocations(requestPayload).subscribe(
                    onNext = { response -> continuation.resume(Resource.success(response.result)) },
                    onError = { error -> continuation.resume(Resource.error(error)) }
                )

            }
        }
    }

    /**
     * Private helper with the same IO-dispatcher and suspend-and-resume bridging as the public
     * methods; it returns a Resource of ListSearchRelationsResponse from
     * userListingRelationService.
     */
    private suspend fun fetchClusters(requestPayload: SearchRelationsRequest): Resource<ListSearchRelationsResponse> {
        return withContext(Dispatchers.IO) {
            // searchListRelations receives the request payload plus null as its second argument;
            // either callback resumes the caller, success with response.result and failure with
            // Resource.error.
            suspendCancellableCoroutine { continuation ->
                userListingRelationService.searchListRelations(requestPayload, null).subscribe(
                    onNext = { response -> continuation.resume(Resource.success(response.result)) },
                    onError = { error -> continuation.resume(Resource.error(error)) }
                )

            }
        }
    }
}
