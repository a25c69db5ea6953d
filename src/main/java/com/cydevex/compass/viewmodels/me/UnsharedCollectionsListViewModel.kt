package com.cydevex.compass.viewmodels.me

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserCollectionPermission
import com.cydevex.compass.clientDashboard.data.repositories.ClientCollectionRepositoryImpl
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.ValueObservable

/** The list of the user's collections that are shared with nobody: the repository they come from. */
class UnsharedCollectionsListViewModel(
    private val repository: ClientCollectionRepositoryImpl
) : ViewModel() {

    val loading = ValueObservable(false)
    val refreshing = ValueObservable(false)

    /** The unshared collections of the last load, most recently updated first. */
    val boards = ValueObservable<List<GetCollectionsForUserCollectionModel>>(emptyList())

    private val searchVisible = MutableLiveData<Boolean>()

    /** Whether the search field shows. */
    val boardsData: LiveData<Boolean> = searchVisible

    /**
     * Loads the unshared collections whose names match [query] (all of them when it is null or
     * empty). A call made while a load is running is dropped.
     */
    fun loadRecentBoards(query: String? = null) {
        if (loading.value == true || refreshing.value == true) return
        loading.next(true)
        refreshing.next(true)
        viewModelScope.launch {
            val result = repository.getCollectionForUser(
                query.orEmpty(), 0, PAGE_SIZE, GetCollectionsForUserCollectionPermission.UNSHARED_COLLECTIONS
            )
            refreshing.next(false)
            if (result.status == Resource.Status.SUCCESS) {
                boards.next(result.data?.collections.orEmpty())
            }
            loading.next(false)
        }
    }

    fun setSearchVisible(visible: Boolean) {
        searchVisible.value = visible
    }

    private companion object {
        const val PAGE_SIZE = 100
    }
}
