/*
 * Loads the user's saved searches page by page and exposes them as a Resource list plus two
 * derived flags for the list and empty views. The first page is requested on creation with a
 * reset. Each successful response replaces the list on page zero or appends to it otherwise, and
 * stores the reported total in page, which gates later page requests. removeSavedSearch and
 * clearResults edit the same LiveData locally without a request.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import apiv3.gen.search.savedsearchesapi.SavedSearchMetadata
import com.cydevex.compass.R
import com.cydevex.compass.businessTracker.models.DealCollectionSavedSearchModel
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import unnamed.NumberUtils
import unnamed.SavedSearchesUseCases

class ClientListSavedSearchViewModel(
    private val savedSearchesUseCases: SavedSearchesUseCases,
    val currentUserId: String?
) : ViewModel() {

    /**
     * Holds the total reported by the last successful fetch, or zero after a reset or a missing
     * total; requests with a nonzero pageNumber at or above it are dropped.
     */
    private var page = 0

    /**
     * Set after each successful fetch to whether the reported total exceeds the loaded count; for
     * example, a total of 30 with 25 loaded gives true.
     */
    var recyclerViewHidden = false

    private val resultsLiveData =
        MutableLiveData<Resource<List<DealCollectionSavedSearchModel>>>(Resource.loading())

    val savedSearches: LiveData<Resource<List<DealCollectionSavedSearchModel>>> =
        resultsLiveData

    val shouldHideRecyclerView: LiveData<Boolean> =
        savedSearches.map {
            val list = it.data
            return@map it.status == Resource.Status.LOADING || it.status == Resource.Status.ERROR || list.isNullOrEmpty()
        }

    /**
     * True only after a successful load with no items, so a loading or error state never shows the
     * empty view.
     */
    val emptyViewVisibility: LiveData<Boolean> = savedSearches.map {
        return@map (it.data.isNullOrEmpty()) && (it.status == Resource.Status.SUCCESS)
    }

    init {
        fetchListOfSavedSearch(true)
    }

    fun fetchListOfSavedSearch(reset: Boolean = false, pageNumber: Int = 0, pageSize: Int = 25) {

        if (reset)
            clearResults()

        // Later pages are only fetched while below the known total
        if(pageNumber!=0){
            // After a reset page is 0, so any nonzero pageNumber returns here until a response
            // sets a total.
            if(pageNumber >= page)
                return
        }

        if (pageNumber < pageSize) {
            resultsLiveData.value = Resource.loading()
        }

        viewModelScope.launch {

            val resource = savedSearchesUseCases.fetchSavedSearches(
                pageNumber,
                pageSize,
                true
            )

            when (resource.status) {
                Resource.Status.SUCCESS -> {

                    // Page zero starts a fresh list; any other page appends to whatever data the
                    // LiveData holds when the request completes.
                    val sources: MutableList<DealCollectionSavedSearchModel> =
                        if (pageNumber == 0) {
                            mutableListOf()
                        } else {
                            resultsLiveData.value?.data?.toMutableList() ?: mutableListOf()
                        }

                    resource.data?.savedSearches?.forEach { value: SavedSearchMetadata ->
                        sources.add(
                            DealCollectionSavedSearchModel(
                                value._id,
                                value.name,
                                value.summary,
                                R.drawable.ic_search,
                                badgeCount = value.badgeCount?.toLong()
                            )
                        )
                    }

                    resultsLiveData.value = Resource.success(sources)

                    // Copies the total into page unless it already matches; a null total resets
                    // page to zero.
                    if (resource.data?.total?.let { page == it } != true) {
                        page = NumberUtils.orZero(resource.data?.total)
                    }

                    recyclerViewHidden =
                        NumberUtils.orZero(resource.data?.total) > NumberUtils.orZero(
                            resultsLiveData.value?.data?.size
                        )
                }

                Resource.Status.ERROR -> {
                    // Keeps the previously loaded items alongside the error so the list can still
                    // show them.
                    resultsLiveData.value = Resource.error(resource.error, resultsLiveData.value?.data)
                }

                Resource.Status.LOADING -> {
                    resultsLiveData.value = Resource.loading()
                }

            }
        }

    }

    fun removeSavedSearch(index: Int) {

        if (index == -1) return

        val resource = resultsLiveData.value ?: return
        val currentList = resource.data?.toMutableList() ?: return
        // Indexes other than -1 must be within the current list; the total held in page is left
        // unchanged.
        currentList.removeAt(index)
        resultsLiveData.value = Resource.success(currentList.toList())
    }

    fun clearResults() {
        resultsLiveData.value = Resource.success(emptyList())
        recyclerViewHidden = false
        page = 0
    }


}
