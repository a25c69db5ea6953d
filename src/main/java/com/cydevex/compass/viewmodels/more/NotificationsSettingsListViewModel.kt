/*
 * Pages through either the user's accessible collections or their named saved searches, depending
 * on resourceType, loads notification preferences for each item, and saves edited preferences
 * back. load picks a loader that asks for 25 items starting at offset, ignores responses not from
 * the network, then loads preferences for every item concurrently in viewModelScope and passes the
 * rows that succeeded to appendRows. appendRows advances offset, recomputes hasMore and emits
 * loadComplete. load and savePreferences share the loading flag, so neither starts while a load or
 * a save is in progress, and onCleared disposes every subscription.
 */
package com.cydevex.compass.viewmodels.more

import kotlinx.coroutines.Dispatchers
import androidx.lifecycle.viewModelScope
import apiv3.ClientResponse
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSort
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSortOption
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import apiv3.gen.common.application.Pagination
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.service.UpdatePreferenceRequest
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesRequest
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesResponse

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import snail.Observable

import unnamed.CollectionsQueryService
import unnamed.Disposable
import androidx.lifecycle.MutableLiveData
import unnamed.NotificationsApi
import unnamed.NumberUtils
import androidx.lifecycle.ViewModel
import unnamed.SavedSearchesApiService
import unnamed.UserManager
import unnamed.ResourceUpdate

class NotificationsSettingsListViewModel(
    private val collectionsQService: CollectionsQueryService,
    private val notificationsService: NotificationsApi,
    private val userService: UserManager,
    private val savedSearchesAPIService: SavedSearchesApiService,
    private val channel: DeliveryChannel,
    val resourceType: ResourceType,
    val resourceKey: String?,
) : ViewModel() {
    /**
     * Set only in appendRows, and true while the items consumed so far are fewer than the server's
     * reported total.
     */
    var hasMore = false
        private set
    /**
     * Count of server items consumed across pages, and used as the skip value for the next
     * request.
     */
    private var offset = 0
    private var totalCount = 0
    /**
     * Size of the latest page before any row is dropped, which appendRows adds to offset.
     */
    private var fetchedCount = 0
    val loadComplete = Observable<Any?>()
    val loading = MutableLiveData(false)
    /**
     * Set true at the start of any page after the first and false once its rows are appended.
     */
    val canLoadMore = MutableLiveData(false)
    val saveComplete = Observable<Any?>()
    val errorMessage = Observable<Any?>()

    /**
     * Accumulates rows across pages. The shown code only adds to it, so each later page is
     * appended after the earlier ones.
     */
    var rows: MutableList<ResourceUpdate> = ArrayList()
        private set
    private val subscriptions = ArrayList<Disposable>()
    /**
     * A single instance serves every row's preference lookup and is built with the user held at
     * construction time.
     */
    private val preferencesRepository =
        NotificationPreferencesViewModel(
            notificationsService = notificationsService,
            user = userService.user,
            channel = channel,
        )

    /**
     * Disposing the subscriptions stops their callbacks from touching this view model after it is
     * cleared.
     */
    override fun onCleared() {
        for (subscription in subscriptions) {
            subscription.dispose()
        }
        super.onCleared()
    }

    // Loads the row's notification preferences; yields null if that fails.
    private fun augmentRow(
        scope: CoroutineScope,
        key: String?,
        name: String?,
        description: String?,
        row: ResourceUpdate,
    ) = scope.async {
        try {
            preferencesRepository.loadPreferences(key, name, description, row)
        } catch (e: Exception) {
            // Returning null keeps one failing row from failing awaitAll for the whole page, and
            // filterNotNull then drops that row.
            null
        }
    }

    private fun loadCollections() {
        loading.value = true
        // False for the first page, where offset is 0, and true for every later page.
        canLoadMore.value = offset > 0

        val req = GetCollectionsForUserRequest()
        req.collectionPermission = GetCollectionsForUserCollectionPermission.ACCESSIBLE_COLLECTIONS

        val sort = GetCollectionsForUserCollectionModelSort()
        sort.orderAsc = true
        sort.sortOption = GetCollectionsForUserCollectionModelSortOption.UPDATED_AT
        req.sort = sort

        val page = Pagination()
        // Page size of 25. Offset advances by the number of items fetched.
        page.limit = 25
        // With 25 items already consumed, skip is 25 and the request returns items 26 to 50.
        page.skip = offset
        req.pagination = page

        subscriptions.add(collectionsQService.getCollectionsForUser(req).subscribe(Dispatchers.Main,
            onNext = {
                if (it.source != ClientResponse.Source.NETWORK) {
                    return@subscribe
                }

                val items = it.result.collections ?: listOf()
                totalCount = NumberUtils.toInt(it.result.total)
                fetchedCount = items.size

                viewModelScope.launch {
                    // map starts every async call before awaitAll, so lookups run concurrently
                    // while the rows keep the server's order.
                    appendRows(items.map { collection ->
                        val row = ResourceUpdate(
                            ResourceType.COLLECTION,
                            null,
                            collection.name,
                            collection.collectionID
                        )
                        // A collection row carries its name in the row itself, so no separate name
                        // or description is passed.
                        augmentRow(this, collection.collectionID, null, null, row)
                    }.awaitAll().filterNotNull())
                }
            },
            onError = {
                errorMessage.next(it.localizedMessage ?: "Unknown Error")
                loading.value = false
            },
        ))
    }

    fun load() {
        // Ignores repeat calls while a page or a save is in progress, which keeps one offset from
        // being requested twice.
        if (loading.value == true) {
            return
        }

        // Any resource type other than these two loads nothing and leaves loading unchanged.
        when(resourceType) {
            ResourceType.COLLECTION -> loadCollections()
            ResourceType.SAVED_SEARCH -> loadSavedSearches()
            else -> {}
        }
    }

    private fun loadSavedSearches() {
        loading.value = true
        canLoadMore.value = offset > 0

        val req = FindNamedSavedSearchesRequest()
        req.limit = 25
        req.skip = offset

        subscriptions.add(savedSearchesAPIService.findNamedSavedSearches(req).subscribe(Dispatchers.Main,
            onNext = {
                if (it.source != ClientResponse.Source.NETWORK) {
                    return@subscribe
                }

                val items = it.result.savedSearches ?: listOf()
                totalCount = it.result.total ?: 0
                fetchedCount = items.size

                viewModelScope.launch {
                    appendRows(items.map { search ->
                        val row = ResourceUpdate(
                            ResourceType.SAVED_SEARCH,
                            null,
                            null,
                            search._id
                        )
                        // A saved search row gets its name and summary passed to the preference
                        // lookup instead of a name on the row.
                        augmentRow(this, search._id, search.name, search.summary, row)
                    }.awaitAll().filterNotNull())
                }
            },
            onError = {
                errorMessage.next(it.localizedMessage ?: "Unknown Error")
                loading.value = false
            },
        ))
    }

    private fun appendRows(rows: List<ResourceUpdate>) {
        this.rows.addAll(rows)

        // Offset counts every item fetched from the server, including rows dropped by filtering,
        // and hasMore compares that with the server total. For example, 25 fetched items with a
        // total of 60 give offset 25 and hasMore true.
        offset += fetchedCount
        hasMore = offset < totalCount

        loading.value = false
        // Resets the later-page flag once the page's rows are in place.
        canLoadMore.value = false

        loadComplete.next(null)
    }

    fun savePreferences() {
        // A save is refused while a load or another save is in progress.
        if (loading.value == true) {
            return
        }

        loading.value = true

        val req = UpdatePreferenceRequest()
        // Rows with no preferences are skipped, and each row's preference list is merged into one
        // flat list of updates sent in a single request.
        req.updates = rows
            .mapNotNull { it.preferences }
            .flatten()
            .map { it.preferenceUpdate }


        subscriptions.add(notificationsService.updatePreferences(req).subscribe(Dispatchers.Main,
            onNext = {
                if (it.source != ClientResponse.Source.NETWORK) {
                    // As with loading, only a network response ends the save and emits
                    // saveComplete.
                    return@subscribe
                }

                loading.value = false
                saveComplete.next(null)
            },
            onError = {
                errorMessage.next(it.localizedMessage ?: "Unknown Error")
                loading.value = false
            }))
    }

    companion object {
    }
}
