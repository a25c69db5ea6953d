/*
 * Backs a paged, sortable, filterable and searchable deal list. Every load path (fetchData,
 * searchDeals, selectSort, applyCollaborateFilter, updateDeal) calls the loader and passes its
 * Resource to handleResultFromFilterSort. On success, that method builds SingleDealItem rows
 * through buildDealItems and toDealItem, then posts them together with the loader's dealCount. On
 * error, it posts a message instead. State reaches the UI through one-shot SingleLiveEvents
 * exposed as LiveData, and the value writes launch on Main. selectedDealId carries a deal from
 * postDealDetail to handleDealUpdateResult.
 */
package com.cydevex.compass.businessTracker.viewModels

import androidx.lifecycle.LiveData
import apiv3.gen.deals.dealsservice.Deal
import com.cydevex.compass.businessTracker.models.CollaborateFilter
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.collab.ViewAllDealsInfo
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.NonCancellable
import unnamed.AnalyticsHolder
import unnamed.CollaborateDealsLoader
import kotlinx.coroutines.Dispatchers
import unnamed.SessionHandler
import unnamed.SingleDealItem
import androidx.lifecycle.ViewModel
import unnamed.format
import kotlinx.coroutines.launch
import unnamed.orDefault
import unnamed.orFalse
import unnamed.orZero
import androidx.lifecycle.viewModelScope

class ViewAllDealsViewModel(
        private val useCase: CollaborateDealsLoader,
        private val sessionManager: SessionHandler
) : ViewModel() {
    /**
     * first is useCase.dealCount at posting time and second is the built rows, and loadNextPage
     * compares the two to decide whether more pages exist.
     */
    private val dealsEventInternal = SingleLiveEvent<Pair<Int, ArrayList<SingleDealItem>>>()
    val deals get() = dealsEventInternal as LiveData<Pair<Int, ArrayList<SingleDealItem>>>
    private val loadingEventInternal = SingleLiveEvent<Boolean>()
    val loading get() = loadingEventInternal as LiveData<Boolean>
    private val searchInitiatedEventInternal = SingleLiveEvent<Boolean>()
    val searchInitiated get() = searchInitiatedEventInternal as LiveData<Boolean>
    private val dealDetailEventInternal = SingleLiveEvent<DealDto>()
    val dealDetail get () = dealDetailEventInternal as LiveData<DealDto>
    /**
     * Posted only on an ERROR result: first is always true, second is the error message or "" and
     * third is false when the result is forbidden.
     */
    private val messageEventInternal = SingleLiveEvent<Triple<Boolean, String, Boolean>>()
    val messageData get() = messageEventInternal as LiveData<Triple<Boolean, String, Boolean>>
    private val filterEventInternal = SingleLiveEvent<CollaborateFilter>()
    val filterData get() = filterEventInternal as LiveData<CollaborateFilter>
    /**
     * Set by selectSort after its sort result is handled and reset to 0 by resetFilter, including
     * every time a filter is applied.
     */
    var sortIndex = 0
    /**
     * Remembered by postDealDetail so handleDealUpdateResult can refetch that single deal
     * afterwards.
     */
    var selectedDealId: String? = null
    var searchActive = false

    val sortOptions: List<String>
        get() = ViewAllDealsInfo.SORT.getSortLabels()

    val dealList: List<Deal>
        get() = useCase.deals

    /**
     * Posts an empty filter first, then starts the first page load with forceRefresh true.
     */
    init {
        filterEventInternal.value = CollaborateFilter()
        loadInitial()
    }

    fun loadInitial() {
        toggleLoader(true)
        fetchData(true)
    }

    fun resetFilter() {
        sortIndex = 0
        postCollaborateFilter(CollaborateFilter())
    }

    fun searchDeals(searchString: String) {
        // NonCancellable lets the search and its result posting finish even if viewModelScope is
        // cancelled while the request is in flight.
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            toggleLoader(true)
            val result = useCase.search(searchString)
            handleResultFromFilterSort(result)
            AnalyticsHolder.tracker?.track("deals_list_search", mapOf("product" to "deals"))
        }
    }

    fun selectSort(selectedPosition: Int) {
        viewModelScope.launch {
            toggleLoader(true)
            // selectedPosition must index into sortOptions, since the label found there is mapped
            // back to the loader's sort option.
            val sortOption = ViewAllDealsInfo.SORT.getSortOption(sortOptions[selectedPosition])

            val result = useCase.applySort(sortOption)
            handleResultFromFilterSort(result)
            AnalyticsHolder.tracker?.track("deals_list_sorted", mapOf("product" to "deals"))

            sortIndex = selectedPosition
        }
    }

    fun toggleLoader(loading: Boolean) {
        viewModelScope.launch(Dispatchers.Main) {
            loadingEventInternal.value = loading
        }
    }

    fun postDeals(dealItems: ArrayList<SingleDealItem>) {
        // The count and rows are posted before the loader is hidden; handleResultFromFilterSort
        // has already requested hiding as well.
        viewModelScope.launch(Dispatchers.Main) {
            dealsEventInternal.value = Pair(useCase.dealCount, dealItems)
            toggleLoader(false)
        }
    }

    fun postCollaborateFilter(filter: CollaborateFilter) {
        viewModelScope.launch(Dispatchers.Main) {
            filterEventInternal.value = filter
        }
    }

    fun setSearchInitiated(initiated: Boolean) {
        searchInitiatedEventInternal.value = initiated
        if (initiated) AnalyticsHolder.tracker?.track("deals_list_search_initiated", mapOf("product" to "deals"))
    }

    fun trackDealsViewed() { AnalyticsHolder.tracker?.track("deals_list_viewed", mapOf("product" to "deals")) }

    fun trackModification(modificationType: ViewAllDealsInfo) {
        when (modificationType) {
            ViewAllDealsInfo.FILTER -> AnalyticsHolder.tracker?.track("deals_list_filter_initiated", mapOf("product" to "deals"))
            ViewAllDealsInfo.SORT -> AnalyticsHolder.tracker?.track("deals_list_sort_initiated", mapOf("product" to "deals"))
            else -> { /*do nothing*/ }
        }
    }

    fun updateDeal(dealId: String) {
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            val result = useCase.fetchDealById(dealId)
            handleResultFromFilterSort(result)
        }
    }

    /**
     * teamIndex is a position in the loader's deals; when no deal is found there, nothing is
     * posted and selectedDealId becomes null. Null deal fields become "" and teamSize is the
     * number of loaded deals.
     */
    fun postDealDetail(teamIndex: Int) {
        val selectedDeal = useCase.getDealAt(teamIndex)
        val dealList = useCase.deals
        selectedDealId = selectedDeal?.id
        selectedDeal?.apply {
            dealDetailEventInternal.value = DealDto(
                id ?: "",
                name ?: "",
                opportunityStageId ?: "",
                metadata?.teamID ?: "",
                dealList.size
            )
        }
    }

    fun applyCollaborateFilter(filter: CollaborateFilter) {
        // Clears sortIndex and posts an empty filter before loading, and the chosen filter is
        // posted only after the result is handled, so observers end on the new filter.
        resetFilter()
        viewModelScope.launch {
            toggleLoader(true)
            val result = useCase.applyFilter(filter)
            handleResultFromFilterSort(result)
            postCollaborateFilter(filter)
            AnalyticsHolder.tracker?.track("deals_list_filtered", mapOf("product" to "deals"))
        }
    }

    /**
     * true clears the selection without a refetch, while false or null refetches the selected deal
     * if one exists; for example, a selected "d1" with result null triggers updateDeal("d1"). The
     * selection is cleared in every case.
     */
    fun handleDealUpdateResult(result: Boolean?) {
        if (result.orFalse()) {
            selectedDealId = null
        }
        selectedDealId?.apply { updateDeal(this) }
        selectedDealId = null
    }

    fun handleResultFromFilterSort(result: Resource<List<Deal>>) {
        // The loader is hidden before the status is checked, so statuses other than SUCCESS and
        // ERROR only hide it.
        toggleLoader(false)
        when (result.status) {
            Resource.Status.SUCCESS -> buildDealItems(result.data)
            Resource.Status.ERROR -> {
                viewModelScope.launch(Dispatchers.Main) {
                    messageEventInternal.value = Triple(true, result.error?.message ?: "", !result.isForbidden)
                }
            }
            else -> { /*do nothing*/ }
        }
    }

    fun buildDealItems(deals: List<Deal>?) {
        // A null list still posts an empty list, so the count is posted and the loader is hidden.
        val dealsList = ArrayList<SingleDealItem>()
        deals?.forEachIndexed { i, deal ->
            dealsList.add(
                toDealItem(i, deal)
            )
        }
        postDeals(dealsList)
    }

    fun fetchData(forceRefresh: Boolean = false) {
        viewModelScope.launch(Dispatchers.IO + NonCancellable) {
            val result = useCase.fetchNextPage(forceRefresh)
            handleResultFromFilterSort(result)
        }
    }

    // Loads the next page while fewer deals are shown than the use case reports
    fun loadNextPage() {
        // With dealCount 50 and 20 rows shown, another page is fetched; once 50 are shown, nothing
        // happens. Before any deals are posted, the shown size counts as 0.
        if (useCase.dealCount > dealsEventInternal.value?.second?.size.orZero()) {
            toggleLoader(true)
            fetchData()
        }
    }

    fun toDealItem(
        pos: Int,
        deal: Deal
    ): SingleDealItem {
        val initials = getCollaboratorInitials(deal)
        val type = deal.type?.let {
            ViewAllDealsInfo.FILTER.getLabelForDealType(it)
        }
        val title = deal.name
        val hasBadge = hasActivitySummary(deal)
        // Falls back to "never" when the deal has no last activity; the id falls back to the list
        // position as a string.
        val attribution = deal.activitySummary?.lastActivity?.let {
            it.format()
        }.orDefault("never")
        val id = deal.id ?: pos.toString()

        return SingleDealItem(initials, title, type, hasBadge, attribution, id)
    }

    fun getCollaboratorInitials(deal: Deal): List<Pair<String, String?>> {
        val initials = ArrayList<Pair<String, String?>>()
        // The signed-in user is skipped by comparing personId with each contact id; if there is no
        // user, every collaborator is kept.
        val user = sessionManager.user
        val identifier = user?.personId
        deal.collaborators?.data?.forEach { contact ->
            if (identifier != contact.id) {
                val photo = contact.source?.person?.avatarURL
                // Contacts without a first name are dropped, and the others contribute their
                // uppercased first letter with an optional avatar URL. The sort that follows is
                // stable, so order within each group is kept.
                contact.source?.person?.firstName?.firstOrNull()?.let {
                    initials.add(Pair(it.uppercaseChar().toString(), photo))
                }
            }
        }

        // Collaborators without an avatar come first
        return initials.sortedWith(compareBy { it.second != null })
    }
    fun hasActivitySummary(
        deal: Deal?
    ): Boolean {
        // The badge shows when there are unread messages or new favorites; a null deal or summary
        // gives false.
        return deal?.activitySummary?.unreadMessages.orFalse() || deal?.activitySummary?.newFavorites.orFalse()
    }

    /**
     * Payload for the deal detail event, with null deal fields already replaced by "".
     */
    data class DealDto(
        val id: String,
        val name: String,
        val opportunityStageId: String,
        val teamId: String,
        val teamSize: Int
    )

    companion object
}
