/*
 * Loads a user's collections page by page through AddToCollectionUseCase, turns them into ListItem
 * rows, and hands the results, loading state and completion to the screen as one-shot events.
 * fetchData appends each page to the current list and moves an offset forward until it reaches the
 * total count. reset cancels the running fetch and clears the list for a new search. selectItem
 * acts on a row of the current list by its position, then reports the chosen collection and an
 * analytics event. Network calls run on Dispatchers.Default, and list and loading results are set
 * back on Dispatchers.Main.
 */
package com.cydevex.compass.viewmodels.collaboration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollaboratorModel
import apiv3.gen.collections.queries.collectionsq.api.GetCollectionsForUserCollectionModel
import apiv3.gen.collections.queries.collectionsq.service.GetCollectionsForUserResponse
import com.cydevex.compass.usecases.AddToCollectionUseCase
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AnalyticsHolder
import unnamed.ListItem

class LinkToCollectionViewModel(private val addToCollectionUseCase: AddToCollectionUseCase) :
    ViewModel() {
    private val newSearchEvent = SingleLiveEvent<List<ListItem>>()
    private val loadingEvent = SingleLiveEvent<Boolean>()
    private val selectedCollectionEvent = SingleLiveEvent<Pair<Int, String?>>()
    private val doneEvent = SingleLiveEvent<Boolean>()
    /**
     * The total starts at 0 and is created on first access; fetchData compares the offset against
     * it to decide whether another page exists.
     */
    private val totalResultsLiveData = lazy { MutableLiveData(0) }

    private lateinit var fetchJob: Job
    private var currentSearchTerm: String? = null
    /**
     * Counts the rows loaded so far and is sent as the paging offset; only reset sets it back to
     * 0.
     */
    private var currentOffset: Int = 0

    /**
     * With a total of 25, offset 20 fetches again while offset 25 returns at once; offset 0 always
     * fetches, so the first page loads before any total is known.
     */
    fun fetchData(searchTerm: String? = null) {
        currentSearchTerm = searchTerm
        // Fetch only while the offset is below the last known total.
        val hasMoreResults = currentOffset == 0 || currentOffset < (getTotalResults().value ?: 0)
        if (!hasMoreResults) {
            return
        }
        loadingEvent.setValue(true)
        fetchJob = viewModelScope.launch(Dispatchers.Default) {
            val res = addToCollectionUseCase.fetchCollections(searchTerm, currentOffset)

            // If a newer call has changed currentSearchTerm meanwhile, this page is dropped and
            // treated like a failure, so stale results never join the list.
            if (res.status != Resource.Status.SUCCESS || searchTerm != currentSearchTerm) {
                withContext(Dispatchers.Main) {
                    loadingEvent.setValue(false)
                    doneEvent.setValue(true)
                }
                return@launch
            }

            val data = (res.data as GetCollectionsForUserResponse?)?.collections
            val listItems = toListItems(data)

            withContext(Dispatchers.Main) {
                loadingEvent.setValue(false)
                // Copies the current list and adds the new page, so the observer gets the whole
                // list so far rather than just the latest page.
                val curVal = ArrayList(newSearchEvent.value.orEmpty())
                curVal.addAll(listItems)
                newSearchEvent.setValue(curVal)
            }

            // These two steps run on the background dispatcher after the list update, which is why
            // the total uses postValue rather than setValue.
            currentOffset += listItems.size
            getTotalResults().postValue(addToCollectionUseCase.countCollections())
        }
    }

    fun getNewSearch() = newSearchEvent as LiveData<List<ListItem>>
    fun getDone() = doneEvent as LiveData<Boolean>
    fun getSelectedCollection() = selectedCollectionEvent as LiveData<Pair<Int, String?>>
    fun getLoading() = loadingEvent as LiveData<Boolean>

    private fun toListItems(collectionsList: List<GetCollectionsForUserCollectionModel>?): List<ListItem> {
        val result = ArrayList<ListItem>()
        if (collectionsList != null) {
            for (pos in collectionsList.indices) {
                val collection = collectionsList[pos]

                val collaborators: List<GetCollectionsForUserCollaboratorModel>? = collection.collaborators
                var count = 0
                if (collaborators != null) {
                    count = collaborators.size
                }
                var subtitle = ""
                // With 0 or 1 collaborators the subtitle is "Not shared". With 2 it is the first
                // collaborator's name. With 4 it becomes that name followed by " +3".
                when (count) {
                    0, 1 -> subtitle = "Not shared"
                    2 -> subtitle =
                        collaborators?.getOrNull(0)?.displayName ?: ""
                    else -> subtitle = (collaborators?.getOrNull(0)?.displayName
                        ?: "") + " +" + (count - 1)
                }

                // The first mosaic image supplies the thumbnail; a missing image gives an empty
                // URL.
                val mainImg = collection.mosaicImages?.getOrNull(0)
                val model = ListItem(
                    mainImg?.url ?: "",
                    collection.name,
                    subtitle,
                    collection.collectionID,
                    pos
                )
                result.add(model)
            }
        }

        return result
    }

    fun getTotalResults(): MutableLiveData<Int> {
        return totalResultsLiveData.value
    }

    /**
     * Unlike getLoading, this returns the mutable event itself, so callers can set it.
     */
    fun getLoadingEvent(): SingleLiveEvent<Boolean> {
        return loadingEvent
    }

    fun reset() {
        // fetchJob is lateinit, so reset may only be called after fetchData has started at least
        // one fetch.
        fetchJob.cancel()
        currentOffset = 0
        loadingEvent.setValue(true)
        newSearchEvent.setValue(emptyList())
    }

    fun selectItem(position: Int, checked: Boolean) {
        val item = newSearchEvent.value?.getOrNull(position)
        if (item != null) {
            loadingEvent.setValue(true)
            viewModelScope.launch(Dispatchers.Default) {
                // A checked row goes to addListingsToBoard, and an unchecked row goes to
                // linkSavedSearchToCollection.
                val res = if (checked) {
                    addToCollectionUseCase.addListingsToBoard(item.id ?: "")
                } else {
                    addToCollectionUseCase.linkSavedSearchToCollection(item.id ?: "")
                }

                // Failure only ends loading and signals done; no selection or analytics event is
                // sent.
                if (res.status != Resource.Status.SUCCESS) {
                    withContext(Dispatchers.Main) {
                        loadingEvent.setValue(false)
                        doneEvent.setValue(true)
                    }
                    return@launch
                }

                // The pair holds the row position given by toListItems and the collection ID, so
                // the screen can mark that row.
                withContext(Dispatchers.Main) {
                    loadingEvent.setValue(false)
                    selectedCollectionEvent.setValue(Pair(item.position, item.id))
                }

                var analyticsProperties = mapOf(
                    "product" to "deals",
                    "saved_search_id" to item.id
                )

                AnalyticsHolder.tracker?.track("saved_search_collection_link_edited", analyticsProperties)

            }
        }
    }
}
