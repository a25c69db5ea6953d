/*
 * Pages collections from the repository into a LiveData of Resource lists, taking the client path
 * when dealId is set and the consumer path when it is null or empty. The init block starts the
 * first load at offset 0, and later calls with larger offsets append to the shown list. After each
 * successful load, loadedCount and hasMore are set from the server's totalResults, and loadedCount
 * decides whether a further offset may load. reset clears the list and both counters. Callers set
 * selectedIndex, and removeSelectedItem reads it.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionsRepository
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.CollectionListDataModel
import androidx.lifecycle.MutableLiveData
import unnamed.toImageUrl

class ClientCollectionsListViewModel(
    val dealId: String?,
    val currentUserId: String?,
    private val collectionsRepository: ClientCollectionsRepository
) : ViewModel() {

    /**
     * Starts in the loading state. Only this class writes it, and observers read it through
     * collectionsLiveData.
     */
    private val resources =
        MutableLiveData<Resource<List<CollectionListDataModel>>>(Resource.loading())
    val collectionsLiveData: LiveData<Resource<List<CollectionListDataModel>>> = resources

    /**
     * After a success this holds the server's reported total, not the number of items shown. reset
     * sets it back to 0.
     */
    var loadedCount = 0
    var hasMore = false
    /**
     * -1 means nothing is selected. Callers set it, and only removeSelectedItem reads it.
     */
    var selectedIndex: Int = -1

    init {
        // Loads as soon as the ViewModel is created, with refresh so the state starts clean.
        loadCollections(true, 0)
    }

    /**
     * A null or empty dealId loads the consumer's own collections; any other value loads that
     * client's collections.
     */
    fun loadCollections(refresh: Boolean, offset: Int) {
        if (dealId.isNullOrEmpty()) {
            loadConsumerCollections(refresh, offset)
        } else {
            loadClientCollections(refresh, offset)
        }
    }

    fun loadClientCollections(refresh: Boolean, offset: Int) {
        if (refresh) {
            // reset sets loadedCount to 0 before the gate below, so a refresh at offset 0 always
            // goes on to load.
            reset()
        }
        // After a success, loadedCount holds the server's totalResults, so paging stops once offset
        // reaches the reported total. Offset 0 is always allowed through.
        if (offset != 0 && offset >= loadedCount) {
            return
        }
        // Only the first page, at an offset below the page size of 25, posts loading. For offset
        // 25 or more the current list stays visible while the next page loads.
        if (offset < 25) {
            resources.value = Resource.loading()
        }

        // viewModelScope cancels this request when the ViewModel is cleared.
        viewModelScope.launch {
            val newValue = collectionsRepository.loadClientCollections(
                dealId = dealId.orEmpty(),
                page = offset,
                pageSize = 25
            )

            when (newValue.status) {
                Resource.Status.SUCCESS -> {
                    // Offset 0 starts a fresh list. Any other offset copies the current items and
                    // appends, so a page of 25 after 25 shown gives 50.
                    val list = if (offset == 0) mutableListOf() else {
                        resources.value?.data?.toMutableList() ?: mutableListOf()
                    }
                    // Collaborators without a userID are dropped. Images come only from the first
                    // two mosaic listings, and listings with no thumbnail are skipped, so each
                    // item has at most two images.
                    list.addAll(newValue.data?.collections?.map {
                        CollectionListDataModel(
                            it.collectionID,
                            it.name,
                            it.collaborators?.mapNotNull { it.userID }.orEmpty(),
                            it.mosaicListings?.take(2)?.mapNotNull { it.thumbnailUrl?.toImageUrl() }.orEmpty(),
                            it.owner?.userID
                        )
                    }.orEmpty())
                    resources.value = Resource.success(list)

                    if (newValue.data?.totalResults == loadedCount) {
                        // Total unchanged: keep the current count
                    } else {
                        // A missing totalResults sets this to 0. The gate above then turns away
                        // every nonzero offset until a refresh.
                        loadedCount = newValue.data?.totalResults ?: 0
                    }
                    // Example: a totalResults of 60 with 50 items shown gives true. A missing
                    // totalResults counts as 0, so it gives false.
                    hasMore =
                        (newValue.data?.totalResults ?: 0) > (resources.value?.data?.size ?: 0)
                }

                Resource.Status.ERROR -> {
                    // Only the error is passed on, with no list data.
                    resources.value = Resource.error(newValue.error)
                }

                Resource.Status.LOADING -> {
                    resources.value = Resource.loading()
                }
            }
        }
    }

    /**
     * Follows the same gate, loading and append steps as loadClientCollections, but it sends no
     * dealId and reads collectionId from each result.
     */
    fun loadConsumerCollections(refresh: Boolean, offset: Int) {
        if (refresh) {
            reset()
        }
        if (offset != 0 && offset >= loadedCount) {
            return
        }
        if (offset < 25) {
            resources.value = Resource.loading()
        }

        viewModelScope.launch {
            val newValue = collectionsRepository.loadConsumerCollections(
                page = offset,
                pageSize = 25
            )

            when (newValue.status) {
                Resource.Status.SUCCESS -> {
                    val list = if (offset == 0) mutableListOf() else {
                        resources.value?.data?.toMutableList() ?: mutableListOf()
                    }
                    list.addAll(newValue.data?.collections?.map {
                        CollectionListDataModel(
                            it.collectionId,
                            it.name,
                            it.collaborators?.mapNotNull { it.userID }.orEmpty(),
                            it.mosaicListings?.take(2)?.mapNotNull { it.thumbnailUrl?.toImageUrl() }.orEmpty(),
                            it.owner?.userID
                        )
                    }.orEmpty())
                    resources.value = Resource.success(list)

                    if (newValue.data?.totalResults == loadedCount) {
                        // Total unchanged: keep the current count
                    } else {
                        loadedCount = newValue.data?.totalResults ?: 0
                    }
                    hasMore =
                        (newValue.data?.totalResults ?: 0) > (resources.value?.data?.size ?: 0)
                }

                Resource.Status.ERROR -> {
                    resources.value = Resource.error(newValue.error)
                }

                Resource.Status.LOADING -> {
                    resources.value = Resource.loading()
                }
            }
        }
    }

    fun removeSelectedItem() {
        if (selectedIndex == -1) return

        // Works on a copy and posts it as a new success value. Nothing happens when there is no
        // current data.
        resources.value?.data?.toMutableList()?.let {
            it.removeAt(selectedIndex)
            resources.value = Resource.success(it.toList())
        }
    }

    /**
     * Posts an empty success rather than loading, and zeroes the paging state, so afterwards only
     * offset 0 passes the load gate.
     */
    fun reset() {
        resources.value = Resource.success(emptyList())
        hasMore = false
        loadedCount = 0
    }

    companion object
}
