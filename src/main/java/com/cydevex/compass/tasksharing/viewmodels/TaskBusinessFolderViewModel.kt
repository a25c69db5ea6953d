package com.cydevex.compass.tasksharing.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.deals.dealsservice.Deal
import com.cydevex.compass.tasksharing.adapters.TaskLinkedResource
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import unnamed.CollaborateDealsLoader

/**
 * Backs the screen that relates a task to a deal: the deals matching searchQueryLiveData, read a
 * page at a time, and the resource picked.
 */
class TaskBusinessFolderViewModel(private val loader: CollaborateDealsLoader) : ViewModel() {
    val selectedResource = MutableLiveData<TaskLinkedResource?>()
    val searchQueryLiveData = MutableLiveData<String?>(null)
    val businessFolders = MutableLiveData<List<Deal>>(emptyList())
    val isLoading = MutableLiveData(false)

    private var job: Job? = null

    /** Reads the first page again. */
    fun refresh() = read { loader.fetchNextPage(refresh = true) }

    /** Reads the first page of the deals matching the search. */
    fun search() = read { loader.search(searchQueryLiveData.value.orEmpty()) }

    /** Reads the following page; nothing while a read runs or once every deal is held. */
    fun loadNextPage() {
        if (job?.isActive == true || loader.deals.size >= loader.dealCount) return
        read { loader.fetchNextPage(refresh = false) }
    }

    /** A failed read keeps the list as it was. */
    private fun read(call: suspend () -> Resource<List<Deal>>) {
        job?.cancel()
        job = viewModelScope.launch {
            isLoading.value = true
            try {
                val result = call()
                if (result.status == Resource.Status.SUCCESS) businessFolders.value = result.data.orEmpty()
            } finally {
                if (isActive) isLoading.value = false
            }
        }
    }
}
