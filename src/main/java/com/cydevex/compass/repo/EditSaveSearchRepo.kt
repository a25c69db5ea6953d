package com.cydevex.compass.repo

import apiv3.ClientResponse
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionResponse
import apiv3.gen.notification.service.FetchPreferenceRequest
import apiv3.gen.notification.service.FetchPreferenceResponse
import apiv3.gen.search.savedsearches.EditSavedSearchRequest
import apiv3.gen.search.savedsearches.RemoveSavedSearchRequest
import apiv3.gen.search.savedsearches.SimpleResponse
import com.cydevex.corelibrary.models.Resource
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import snail.Observable
import unnamed.CollectionsQueryService
import unnamed.NotificationsApi
import unnamed.SavedSearchesService

/**
 * The calls the saved-search editor makes, each bridged from the service's Observable to a suspend
 * function. Failures come back as Resource.error instead of being thrown; on success only the
 * response's result is passed on.
 */
class EditSaveSearchRepo(
    private val savedSearchesService: SavedSearchesService,
    private val notificationService: NotificationsApi,
    private val collectionsQueryService: CollectionsQueryService
) {

    suspend fun removeSavedSearch(savedSearchId: String, request: RemoveSavedSearchRequest): Resource<SimpleResponse> =
        awaitResource(savedSearchesService.deleteSavedSearch(savedSearchId, request))

    suspend fun updateSavedSearch(savedSearchId: String, request: EditSavedSearchRequest): Resource<SimpleResponse> =
        awaitResource(savedSearchesService.editSavedSearch(savedSearchId, request))

    suspend fun getCollection(request: GetCollectionRequest): Resource<GetCollectionResponse> =
        awaitResource(collectionsQueryService.getCollection(request))

    suspend fun fetchPreferences(request: FetchPreferenceRequest): Resource<FetchPreferenceResponse> =
        awaitResource(notificationService.fetchPreferences(request))

    // Relies on the Observable calling exactly one of onNext or onError for the request.
    private suspend fun <T> awaitResource(call: Observable<ClientResponse<T>>): Resource<T> =
        suspendCoroutine { continuation ->
            call.subscribe(onNext = {
                continuation.resume(Resource.success(it.result))
            }, onError = {
                continuation.resume(Resource.error(it))
            })
        }
}
