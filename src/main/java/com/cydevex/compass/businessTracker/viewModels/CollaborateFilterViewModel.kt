/*
 * Holds a deal filter screen's state: the stored CollaborateFilter, label-to-checked maps for deal
 * types and phases, selection counts, the total deal count and the team members. applyFilter loads
 * a filter and rebuilds the maps and counts, setOwners edits the owners afterwards, and
 * isFilterChanged compares a candidate filter with the stored one. The fetch methods call the use
 * case in viewModelScope on the main dispatcher and report back through isLoading and the one-shot
 * errorLiveData.
 */
package com.cydevex.compass.businessTracker.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.deals.dealsmodel.TeamMember
import com.cydevex.compass.businessTracker.models.CollaborateFilter
import com.cydevex.corelibrary.managers.SessionManager
import com.cydevex.corelibrary.models.Resource
import com.cydevex.corelibrary.models.collab.ViewAllDealsInfo
import com.cydevex.corelibrary.utils.SingleLiveEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.CollaborateFilterUseCase

class CollaborateFilterViewModel(private val collaborateFilterUseCase: CollaborateFilterUseCase) :
    ViewModel() {

    var sessionManager: SessionManager? = null
    var filter: CollaborateFilter? = null

    var totalDealsCount: Int? = 0

    /**
     * Keyed by display label; every label starts false and the selected ones are set true.
     */
    var dealTypeFilters: MutableMap<String, Boolean> = mutableMapOf()
    var transactionPhaseFilters: MutableMap<String, Boolean> = mutableMapOf()

    private val errorEvent = SingleLiveEvent<Boolean>()
    val errorLiveData: LiveData<Boolean> = errorEvent

    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    val ownerCount = MutableLiveData(0)
    val dealTypeCount = MutableLiveData(0)
    val transactionPhaseCount = MutableLiveData(0)
    var teamMembers: List<TeamMember>  = listOf()
    val ownersUpdated = MutableLiveData<Unit>()

    /**
     * Both values are set inside a coroutine, so observers see them after this call returns;
     * because error defaults to false, every non-error update also emits false.
     */
    fun setLoadingAndError(loading: Boolean, error: Boolean = false) {
        viewModelScope.launch(Dispatchers.Main) {
            _isLoading.value = loading
            errorEvent.value = error
        }
    }

    /**
     * Any status other than SUCCESS stops loading and raises an error.
     */
    private fun onTotalDealsResult(resource: Resource<Int>) {
        when (resource.status) {
            Resource.Status.SUCCESS -> {
                postTotalDealsCount(resource.data)
                setLoadingAndError(false)
            }
            else -> setLoadingAndError(false, true)
        }
    }

    fun postTotalDealsCount(count: Int?) {
        viewModelScope.launch(Dispatchers.Main) { totalDealsCount = count }
    }

    fun getTransactionPhaseSize(): Int = ViewAllDealsInfo.FILTER.getPhaseLabels().size
    fun getDealTypeSize(): Int = ViewAllDealsInfo.FILTER.getDealTypeLabels().size
    /**
     * The maps are rebuilt from scratch so old selections do not carry over. Example: with labels
     * A, B and C and a filter holding B's type, the result is {A=false, B=true, C=false} and
     * dealTypeCount is 1; a null filter gives all-false maps and zero counts.
     */
    fun applyFilter(filter: CollaborateFilter?) {
        val personId = sessionManager?.user?.person?.personID

        this.filter = filter

        dealTypeFilters =
            createDealTypeMap().apply {
                this@CollaborateFilterViewModel.filter?.dealTypes?.forEach { newDeal ->
                    set(ViewAllDealsInfo.FILTER.getLabelForDealType(newDeal), true)
                }
            }

        transactionPhaseFilters =
            createTransactionPhaseMap().apply {
                this@CollaborateFilterViewModel.filter?.transactionPhases?.forEach { transactionPhase ->
                    set(ViewAllDealsInfo.FILTER.getPhaseLabel(transactionPhase), true)
                }
            }

        ownerCount.value = filter?.owners?.size ?: 0
        dealTypeCount.value = filter?.dealTypes?.size ?: 0
        transactionPhaseCount.value = filter?.transactionPhases?.size ?: 0
    }

    /**
     * With a null filter the list is not stored, yet ownerCount and ownersUpdated still change.
     */
    fun setOwners(owners: List<String>) {
        filter?.owners = owners
        ownerCount.value = owners.size
        ownersUpdated.value = Unit
    }
    fun isFilterChanged(filter: CollaborateFilter?): Boolean {

        val listsToCheck = listOf<Triple<List<Any?>, List<Any?>, Int>>(
            Triple(
                this@CollaborateFilterViewModel.filter?.dealTypes ?: listOf(),
                filter?.dealTypes ?: listOf(),
                getDealTypeSize()
            ),
            Triple(
                this@CollaborateFilterViewModel.filter?.owners ?: listOf(),
                filter?.owners ?: listOf(),
                teamMembers.size
            ),
            Triple(
                this@CollaborateFilterViewModel.filter?.transactionPhases ?: listOf(),
                filter?.transactionPhases ?: listOf(),
                getTransactionPhaseSize()
            )
        )

        // Selecting none or all of the options counts as the same selection
        return listsToCheck.any {
            val (originalList, newList, size) = it
            // The third element is the number of options. With 4 deal types, [] against [a,b,c,d]
            // gives 0 % 4 and 4 % 4, both 0, so it is unchanged; [] against [a,b] gives 2 % 4 = 2,
            // so it is changed. A category with 0 options, such as owners before the members load,
            // never counts as changed.
            originalList.toSet() != newList.toSet() && size != 0 && (((originalList.size % size) != 0) || ((newList.size % size) != 0))
        }
    }

    fun createDealTypeMap(): MutableMap<String, Boolean> =
        mutableMapOf<String, Boolean>().apply {
            ViewAllDealsInfo.FILTER.getDealTypeLabels().forEach { this[it] = false }
        }

    fun createTransactionPhaseMap(): MutableMap<String, Boolean> =
        mutableMapOf<String, Boolean>().apply {
            ViewAllDealsInfo.FILTER.getPhaseLabels().forEach { this[it] = false }
        }

    fun resetFilters() {
        fetchTotalDealsCount()
        fetchTeamMembers()

        dealTypeFilters =
            createDealTypeMap().apply {
                this@CollaborateFilterViewModel.filter?.dealTypes?.forEach { newDeal ->
                    set(ViewAllDealsInfo.FILTER.getLabelForDealType(newDeal), true)
                }
            }
    }
    fun fetchTeamMembers() {
        // Fetched only while the list is empty; a result without data leaves it empty, so a later
        // call tries again.
        if (teamMembers.isEmpty()) {
            viewModelScope.launch(Dispatchers.Main) {
                val teamMembersResource = collaborateFilterUseCase.getTeamMembers()
                teamMembers = teamMembersResource.data ?: listOf()

                // Success emits false, which error observers also receive.
                errorEvent.value = teamMembersResource.status == Resource.Status.ERROR
            }
        }
    }

    fun fetchTotalDealsCount() {
        // Loading goes on before the request, and onTotalDealsResult turns it off on either
        // outcome.
        setLoadingAndError(true)
        viewModelScope.launch(Dispatchers.Main) {
            // A null filter is sent as a default CollaborateFilter.
            val filterResource = collaborateFilterUseCase.getTotalDealsCount(filter ?: CollaborateFilter())
            onTotalDealsResult(filterResource)
        }
    }
}
