/*
 * Loads the three lists behind the Workspace tab, each from its own service, starting all requests
 * without waiting on one another. Each loader raises its own loading flag and subscribes on the
 * main dispatcher. On success it stores the result, on error it keeps the old list, and either way
 * it calls updateRefreshing. refreshing is derived from the three flags rather than counted, so it
 * drops only once no loader is still waiting. Subscriptions pile up in one public list across
 * refreshes and are all disposed when the view model is cleared.
 */
package com.cydevex.compass.viewmodels.workspace

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.buildingtranslation.buildingtranslationservice.TranslationLoadSavedBuildingsRequest
import apiv3.gen.buildingtranslation.processedbuilding.ProcessedBuilding
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSort
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSortOption
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest
import apiv3.gen.common.application.Pagination
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesRequest
import apiv3.gen.search.savedsearchesapi.SavedSearchMetadata
import com.cydevex.corelibrary.models.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import unnamed.BuildingTranslationService
import unnamed.CollectionsQueryService
import unnamed.Disposable
import unnamed.SavedSearchesApiService

/**
 * The Workspace tab: the user's most recently updated collections, saved searches and saved
 * buildings, each with its own loading flag. refresh reloads all three; refreshing stays true until
 * the last of them has answered.
 */
class WorkspaceViewModel(
    private val authService: CollectionsQueryService,
    private val savedSearchService: SavedSearchesApiService,
    private val userService: BuildingTranslationService,
    private val user: User?
) : ViewModel() {

    /**
     * Never pruned: each refresh adds three entries, disposed only in onCleared.
     */
    val subscriptions = ArrayList<Disposable>()

    val collections = MutableStateFlow<List<GetCollectionsForUserCollectionModel>>(emptyList())
    val savedSearches = MutableStateFlow<List<SavedSearchMetadata>>(emptyList())
    private val savedBuildingsState = MutableLiveData<List<ProcessedBuilding>>()
    val savedBuildings: LiveData<List<ProcessedBuilding>> = savedBuildingsState

    /**
     * Recomputed in updateRefreshing as the OR of the three loading flags below.
     */
    val refreshing = MutableStateFlow(false)
    val collectionsLoading = MutableStateFlow(false)
    val savedSearchesLoading = MutableStateFlow(false)
    val savedBuildingsLoading = MutableStateFlow(false)

    fun refresh() {
        // Each loader raises its flag before subscribing, so later answers see the other flags
        // still set. For example, if collections answers first the flags are (false, true, true),
        // and refreshing stays true until the other two answer.
        refreshing.value = true
        loadCollections()
        loadSavedSearches()
        loadSavedBuildings()
    }

    private fun loadCollections() {
        collectionsLoading.value = true
        val request = GetCollectionsForUserRequest().apply {
            // Newest first: the collections the user can access, sorted by update time descending,
            // only the first 25 (skip 0), with no further paging.
            collectionPermission = GetCollectionsForUserCollectionPermission.ACCESSIBLE_COLLECTIONS
            sort = GetCollectionsForUserCollectionModelSort().apply {
                orderAsc = false
                sortOption = GetCollectionsForUserCollectionModelSortOption.UPDATED_AT
            }
            pagination = Pagination().apply {
                limit = PAGE_SIZE
                skip = 0
            }
        }
        // A success replaces the list, with null becoming empty. An error leaves the previous list
        // and only clears the flag.
        subscriptions += authService.getCollectionsForUser(request).subscribe(Dispatchers.Main, onNext = {
            collections.value = it.result.collections.orEmpty()
            collectionsLoading.value = false
            updateRefreshing()
        }, onError = {
            collectionsLoading.value = false
            updateRefreshing()
        })
    }

    private fun loadSavedSearches() {
        savedSearchesLoading.value = true
        val request = FindNamedSavedSearchesRequest().apply {
            // With no user the id is null and the request is sent with it so.
            userId = user?.personId
            limit = PAGE_SIZE
            skip = 0
        }
        subscriptions += savedSearchService.findNamedSavedSearches(request).subscribe(Dispatchers.Main, onNext = {
            savedSearches.value = it.result.savedSearches.orEmpty()
            savedSearchesLoading.value = false
            updateRefreshing()
        }, onError = {
            savedSearchesLoading.value = false
            updateRefreshing()
        })
    }

    private fun loadSavedBuildings() {
        savedBuildingsLoading.value = true
        // Unlike the other two requests, this one sets no page size.
        val request = TranslationLoadSavedBuildingsRequest().apply { userId = user?.personId }
        subscriptions += userService.listSavedBuildings(request).subscribe(Dispatchers.Main, onNext = {
            savedBuildingsState.value = it.result.buildings.orEmpty()
            savedBuildingsLoading.value = false
            updateRefreshing()
        }, onError = {
            savedBuildingsLoading.value = false
            updateRefreshing()
        })
    }

    private fun updateRefreshing() {
        // Called after every answer, success or error, so a failed loader does not keep refreshing
        // true.
        refreshing.value = collectionsLoading.value || savedSearchesLoading.value || savedBuildingsLoading.value
    }

    override fun onCleared() {
        subscriptions.forEach { it.dispose() }
        super.onCleared()
    }

    private companion object {
        /**
         * Page size for the collections and saved searches requests only.
         */
        const val PAGE_SIZE = 25
    }
}
