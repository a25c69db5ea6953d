/*
 * Drives a notification settings screen: it loads notification preferences for up to five saved
 * searches, then up to five collections, then one building entry, and saves edits back through two
 * services. Each load goes through preferencesRepository, whose updates stream emits pairs of a
 * ResourceUpdate and a last-of-type flag. setupBindings files each ResourceUpdate under its title
 * id in updatesByType, and on the last item of a type it starts the next type; an empty page skips
 * ahead directly. savedKeys holds string keys of the loaded preferences, and hasChanges compares
 * them with keys rebuilt from the current, possibly edited, PreferenceUpdate objects. loading,
 * errorMessage and the two event observables report progress to the screen, and onCleared disposes
 * every subscription.
 */
package com.cydevex.compass.viewmodels.more

import kotlinx.coroutines.Dispatchers
import apiv3.ClientResponse
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSort
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModelSortOption
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserRequest
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import apiv3.gen.common.application.Pagination
import apiv3.gen.common.application.ResourceType
import apiv3.gen.notification.notifications.DeliveryChannel
import apiv3.gen.notification.preference.NotificationFrequency
import apiv3.gen.notification.service.PreferenceUpdate
import apiv3.gen.notification.service.UpdatePreferenceRequest
import apiv3.gen.savedbuilding.service.UpdateNotificationPreferenceRequest
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesRequest
import apiv3.gen.search.savedsearchesapi.FindNamedSavedSearchesResponse
import apiv3.gen.search.savedsearchesapi.SavedSearchMetadata
import snail.Observable
import unnamed.CollectionsQueryService
import unnamed.Disposable
import androidx.lifecycle.MutableLiveData
import unnamed.NotificationsApi
import unnamed.NumberUtils
import androidx.lifecycle.ViewModel
import unnamed.ResourceUpdate
import unnamed.SavedBuildingService
import unnamed.SavedSearchesApiService
import unnamed.UserManager
import unnamed.ResourceTypeKt

/**
 * channel is passed to preferencesRepository and returned by getDeliveryChannel; the other
 * constructor services handle loading and saving.
 */
class NotificationsSettingsViewModel(
    private val collectionsQService: CollectionsQueryService,
    private val notificationsService: NotificationsApi,
    private val userService: UserManager,
    private val savedSearchesAPIService: SavedSearchesApiService,
    private val savedBuildingService: SavedBuildingService,
    private val channel: DeliveryChannel
) : ViewModel() {
    /**
     * Fires once the building entry is reached, either from addBuildingPreference or when a
     * building item arrives flagged as last.
     */
    private val buildingSaveEvent = Observable<Void?>()
    /**
     * Fires on each successful network save response from either service.
     */
    private val saveCompleteEvent = Observable<Void?>()
    /**
     * Set to true by loadSavedSearches and savePreferences, which both use it as a re-entry guard;
     * their success and error paths set it back to false.
     */
    private val loading: MutableLiveData<Boolean> = MutableLiveData(false)
    private val errorMessage: Observable<String> = Observable<String>()
    /**
     * Keyed by the title id from ResourceTypeKt.getResourceTitleId, and LinkedHashMap keeps types
     * in the order their first item arrived; while it is empty, loadSavedSearchesIfNeeded starts a
     * load.
     */
    private var updatesByType: MutableMap<Int, MutableList<ResourceUpdate>> = LinkedHashMap()
    private val subscriptions = ArrayList<Disposable>()
    /**
     * Built with userService.user as read when this view model is constructed.
     */
    private val preferencesRepository: NotificationPreferencesViewModel =
        NotificationPreferencesViewModel(
            notificationsService, savedBuildingService, userService.user, channel
        )
    /**
     * Used as the limit for both saved searches and collections and as the threshold for the two
     * hasMore flags.
     */
    private val pageSize = 5
    private var hasMoreCollections: Boolean = false
    private var hasMoreSavedSearches: Boolean = false
    /**
     * Baseline of buildKey strings that hasChanges diffs against; it is filled while preferences
     * load and rebuilt after each successful save.
     */
    private var savedKeys: MutableSet<String> = LinkedHashSet()

    init {
        savedKeys.clear()
        // Runs in init so the updates subscription exists before loadSavedSearchesIfNeeded can
        // start the load chain.
        setupBindings()
    }

    /**
     * Shared error handler for save requests; it falls back to a fixed text when the throwable has
     * no localized message.
     */
    private fun showError(error: Throwable) {
        this.errorMessage.next(
            error.localizedMessage ?: "Unknown Error"
        )
        loading.value = false
    }

    /**
     * Runs once per successful save response, so it runs twice when both request kinds are sent;
     * each run takes a fresh snapshot, so hasChanges then returns false.
     */
    private fun onSaveSuccess() {
        loading.value = false
        saveCompleteEvent.next(null)
        savedKeys.clear()
        savedKeys = currentKeys()
    }

    /**
     * Rebuilds keys from the live PreferenceUpdate objects, which edits mutate in place; a null
     * list from either getter adds nothing, and identical keys collapse in the set.
     */
    private fun currentKeys(): MutableSet<String> {
        val savedSearchKeys = getSavedSearchUpdates()?.map { buildKey(it) } ?: listOf()
        val buildingKeys = getBuildingUpdates()?.map { buildKey(it) } ?: listOf()
        val allKeys = (savedSearchKeys + buildingKeys).toMutableSet()
        return allKeys
    }

    /**
     * Set difference both ways: with savedKeys {A, B} and current {A, C}, removed is {B} and added
     * is {C}, so the result is true; the same keys in another order give false.
     */
    fun hasChanges(): Boolean {
        val current = currentKeys()
        val removedKeys = savedKeys - current
        val addedKeys = current - savedKeys
        return removedKeys.isNotEmpty() || addedKeys.isNotEmpty()
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return this.loading
    }

    // Key used to detect whether the user changed any preference since the last save
    private fun buildKey(
        update: PreferenceUpdate
    ): String {
        // For type T, channel C, no frequency and resource R, this yields "T#C##R#", then
        // timePreferences and "#"; a set frequency puts its value before R in place of the extra
        // #.
        return "" + update.type +
                "#" + update.channel +
                "#" + (update.frequency?.let { it.value } ?: "#") +
                update.resourceId +
                "#" + update.timePreferences + "#"
    }

    /**
     * Second step of the chain: it fetches the first page of accessible collections, most recently
     * updated first, and has no loading guard of its own.
     */
    private fun loadCollections() {
        val request = GetCollectionsForUserRequest().apply {
            collectionPermission =
                GetCollectionsForUserCollectionPermission.ACCESSIBLE_COLLECTIONS
            sort = GetCollectionsForUserCollectionModelSort().apply {
                orderAsc = false
                sortOption = GetCollectionsForUserCollectionModelSortOption.UPDATED_AT
            }
            pagination = Pagination().apply {
                limit = pageSize
                skip = 0
            }
        }
        // hasMoreCollections is true when the total exceeds the page: a total of 7 with pageSize 5
        // gives true, and a total of 5 gives false.
        subscriptions +=
            collectionsQService.getCollectionsForUser(request).subscribe(Dispatchers.Main,
                onNext = { message ->
                    val response = message.result as GetCollectionsForUserResponse
                    hasMoreCollections = NumberUtils.toInt(response.total) > pageSize
                    val items: List<GetCollectionsForUserCollectionModel> =
                        response.collections ?: listOf()
                    items.forEachIndexed { index, collection ->
                        val isLastSavedToType = items.lastIndex == index
                        // Only the last collection is flagged, so only its emission can move the
                        // binding on to the building step.
                        preferencesRepository.loadNotificationPreferences(
                            collection.collectionID,
                            null,
                            null,
                            ResourceUpdate(
                                ResourceType.COLLECTION,
                                null,
                                collection.name,
                                collection.collectionID
                            ), isLastSavedToType
                        )
                    }
                    loading.value = false
                    // Without collections the chain continues with the building preference
                    if (items.isEmpty()) {
                        addBuildingPreference()
                    }
                },
                onError = { error ->
                    errorMessage.next(error.localizedMessage ?: "Unknown Error")
                    loading.value = false
                }
            )
    }

    /**
     * Third step: it requests preferences with no resource ids for one BUILDING entry flagged as
     * last, then clears loading and fires buildingSaveEvent directly.
     */
    private fun addBuildingPreference() {
        val buildingUpdate =
            ResourceUpdate(ResourceType.BUILDING, null, null, null)
        preferencesRepository.loadNotificationPreferences(null, null, null, buildingUpdate, true)
        loading.value = false
        buildingSaveEvent.next(null)
    }

    /**
     * First step of the chain; the guard stops a second run while a load or save is in progress,
     * and loading stays true until the page arrives.
     */
    private fun loadSavedSearches() {
        if (loading.value == true) {
            return
        }
        loading.value = true
        val request = FindNamedSavedSearchesRequest().apply {
            limit = this@NotificationsSettingsViewModel.pageSize
        }
        subscriptions +=
            savedSearchesAPIService.findNamedSavedSearches(request).subscribe(Dispatchers.Main,
                onNext = { message ->
                    if (message.source != ClientResponse.Source.NETWORK) {
                        // Non-network results are skipped, so loading stays true and the chain
                        // starts only from the network response.
                        return@subscribe
                    }
                    val response = message.result as FindNamedSavedSearchesResponse
                    hasMoreSavedSearches = NumberUtils.toInt(response.total) > pageSize
                    val items: List<SavedSearchMetadata> = response.savedSearches ?: listOf()
                    items.forEachIndexed { index, metadata ->
                        val isLastSavedSearch = items.lastIndex == index
                        // Saved searches pass their name and summary along; the last one is
                        // flagged so the binding can start loadCollections.
                        preferencesRepository.loadNotificationPreferences(
                            metadata._id,
                            metadata.name,
                            metadata.summary,
                            ResourceUpdate(
                                ResourceType.SAVED_SEARCH,
                                null,
                                null,
                                metadata._id
                            ), isLastSavedSearch
                        )
                    }
                    loading.value = false
                    // Without saved searches the chain continues with collections
                    if (items.isEmpty()) {
                        loadCollections()
                    }
                },
                onError = { error ->
                    errorMessage.next(error.localizedMessage ?: "Unknown Error")
                    loading.value = false
                }
            )
    }

    fun saveChanges() {
        savePreferences()
    }

    private fun setupBindings() {
        // response.first is the loaded ResourceUpdate and response.second is the last-of-type flag
        // set by the loaders.
        subscriptions += preferencesRepository.updates
            .subscribe(Dispatchers.Main,
                onNext = { response ->
                    val update = response.first
                    ResourceTypeKt.getResourceTitleId(update.type)?.let {
                        // Appends to that type's existing list or creates one; with a null title
                        // id the item is not stored, but the chain below still advances.
                        updatesByType[it]?.add(update)
                            ?: run { updatesByType[it] = mutableListOf(update) }
                    }
                    // After the last item of a type is loaded, the next type is requested
                    if (response.second == true && update.type == ResourceType.SAVED_SEARCH) {
                        loadCollections()
                    } else if (response.second == true && update.type == ResourceType.COLLECTION
                    ) {
                        addBuildingPreference()
                    } else if (response.second == true && update.type == ResourceType.BUILDING) {
                        // Building is the final step, so its last item ends the load; in every
                        // branch, each preference of the item then adds its key to the savedKeys
                        // baseline.
                        buildingSaveEvent.next(null)
                        loading.value = false
                    }
                    update.preferences?.forEach { item ->
                        savedKeys.add(buildKey(update = item.preferenceUpdate))
                    }
                })
    }

    /**
     * Tells whether the fetched page was cut at pageSize; building and any other type report
     * false.
     */
    fun hasMore(resourceType: ResourceType): Boolean {
        return when (resourceType) {
            ResourceType.SAVED_SEARCH -> hasMoreSavedSearches
            ResourceType.COLLECTION -> hasMoreCollections
            else -> false
        }
    }

    /**
     * Sends saved-search and collection preferences in one request; a null or empty list sends
     * nothing, and the building request then settles loading.
     */
    private fun updatePreferences(updates: List<PreferenceUpdate>?) {
        updates?.let {
            if (updates.isEmpty()) {
                return
            }
            val request = UpdatePreferenceRequest().apply {
                this.updates = updates
            }
            subscriptions +=
                notificationsService.updatePreferences(request).subscribe(Dispatchers.Main,
                    onNext = { response ->
                        if (response.source != ClientResponse.Source.NETWORK) {
                            // Only a network response counts as saved; other sources are skipped
                            // without clearing loading.
                            return@subscribe
                        }
                        onSaveSuccess()
                    },
                    onError = { error ->
                        showError(error)
                    }
                )
        }
    }

    /**
     * Returns early while loading or when neither list has entries, so loading is set only when at
     * least one request will be sent; both requests can run together.
     */
    private fun savePreferences() {
        if (loading.value == true) {
            return
        }
        if (getSavedSearchUpdates().isNullOrEmpty() && getBuildingUpdates().isNullOrEmpty()) {
            return
        }
        loading.value = true
        updatePreferences(getSavedSearchUpdates())
        updateSavedBuildings(getBuildingUpdates())
    }

    /**
     * Sends building preferences with the current user's personId; null or empty input sends
     * nothing.
     */
    private fun updateSavedBuildings(updates: List<PreferenceUpdate>?) {
        updates?.let {
            if (updates.isEmpty()) {
                return
            }
            val request = UpdateNotificationPreferenceRequest().apply {
                preferenceUpdates = updates
                userID = userService.user?.personId
            }
            subscriptions +=
                savedBuildingService.updateNotificationPreference(request).subscribe(Dispatchers.Main,
                    onNext = { response ->
                        if (response.source != ClientResponse.Source.NETWORK) {
                            return@subscribe
                        }
                        onSaveSuccess()
                    },
                    onError = { error ->
                        showError(error)
                    }
                )
        }
    }

    /**
     * Disposes every subscription from loads, saves and bindings, so no callback runs after the
     * view model is cleared.
     */
    override fun onCleared() {
        subscriptions.forEach {
            it.dispose()
        }
        super.onCleared()
    }

    /**
     * Sets every loaded preference to NEVER in place, which also changes its key, then saves
     * through the normal path; that save does nothing while loading is true.
     */
    fun disableAllNotifications() {
        getSavedSearchUpdates()?.forEach {
            it.frequency = NotificationFrequency.NEVER
        }
        getBuildingUpdates()?.forEach {
            it.frequency = NotificationFrequency.NEVER
        }
        savePreferences()
    }

    /**
     * updatesByType stays empty until the first preference arrives, so a repeat call after loading
     * does nothing; the loading guard stops a call made during a load.
     */
    fun loadSavedSearchesIfNeeded() {
        if (updatesByType.isEmpty()) {
            loadSavedSearches()
        }
    }

    fun getDeliveryChannel(): DeliveryChannel {
        return channel
    }

    fun getErrorMessage(): Observable<String> {
        return errorMessage
    }

    /**
     * Returns the live map itself, so items that arrive later show up through it.
     */
    fun getUpdatesByType(): Map<Int, MutableList<ResourceUpdate>> = updatesByType

    /**
     * Saved-search preferences followed by collection preferences, sent together by
     * updatePreferences; null when either title id is missing.
     */
    private fun getSavedSearchUpdates(): List<PreferenceUpdate>? {
        val savedSearchId = ResourceTypeKt.getResourceTitleId(ResourceType.SAVED_SEARCH)
        val collectionId = ResourceTypeKt.getResourceTitleId(ResourceType.COLLECTION)
        savedSearchId?.let {
            collectionId?.let {
                val savedSearchUpdates = flattenUpdates(savedSearchId)
                val collectionsUpdates = flattenUpdates(collectionId)
                return arrayOf(savedSearchUpdates.toTypedArray(), collectionsUpdates.toTypedArray()).flatten()
            } ?: return null
        } ?: return null
    }

    /**
     * Null when the building title id is missing; otherwise every building preference in load
     * order.
     */
    private fun getBuildingUpdates(): List<PreferenceUpdate>? {
        val id = ResourceTypeKt.getResourceTitleId(ResourceType.BUILDING)
        id?.let {
            val buildingUpdates = flattenUpdates(id)
            return arrayOf(buildingUpdates.toTypedArray()).flatten()
        } ?: return null
    }

    // Collects the preference updates of every resource stored under the given type id
    private fun flattenUpdates(id: Int): List<PreferenceUpdate> {
        // A missing type or a resource without preferences adds nothing: two resources with 2 and
        // no preferences give a list of 2.
        return (updatesByType[id]?.map { update: ResourceUpdate -> update.preferences?.toTypedArray() ?: arrayOf() }?.toTypedArray() ?: arrayOf()).flatten().map { it.preferenceUpdate }
    }

    fun getSaveCompleteEvent(): Observable<Void?> {
        return saveCompleteEvent
    }

    fun getBuildingSaveEvent(): Observable<Void?> {
        return buildingSaveEvent
    }

}
