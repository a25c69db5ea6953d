/*
 * Backs a screen that creates a collection, optionally tied to a deal. Init may fetch deals, then
 * sets canCreate to client rules (deal id and name both required) or consumer rules (name only);
 * when isClient is null, the choice comes from the repository's current selected deal.
 * createCollection sends the name, plus the local deal's id for clients, to the use case and
 * publishes loading, success with the collection id, or error through createCollectionResult.
 * Client state also mirrors the repository's deals into dealsResourceResult as TransactionModel
 * items.
 */
package com.cydevex.compass.clientDashboard.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.cydevex.compass.clientDashboard.data.repositories.ClientDealsRepository
import com.cydevex.compass.clientDashboard.usecases.ClientCollectionUseCase
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.FeatureFlags
import unnamed.TransactionModel

class ClientCreateCollectionViewModel(
    private val isClient: Boolean?,
    private val dealsRepository: ClientDealsRepository,
    private val clientCollectionUseCase: ClientCollectionUseCase
) : ViewModel() {
    /**
     * Deal picked on this screen via setSelectedDeal; it is separate from the repository's
     * selectedDeal, which only decides client versus consumer mode.
     */
    private val selectedDeal = MutableLiveData<TransactionModel?>()
    /**
     * Emits true while the repository has no selected deal, so true means consumer mode in
     * setupAction.
     */
    private val dealsFlow =
        dealsRepository.selectedDeal
            .map {
                it == null
            }
    /**
     * Keeps the upstream collection alive for an hour after the last observer leaves before
     * cancelling it.
     */
    val dealsLiveData = dealsFlow.asLiveData(timeoutInMs = 60 * 60 * 1000L)

    fun setSelectedDeal(deal: TransactionModel?) {
        selectedDeal.value = deal
    }

    /**
     * Starts as loading so observers see a state before the first repository emission.
     */
    private val dealsResource = MediatorLiveData<Resource<List<TransactionModel?>>>().apply {
        value = Resource.loading()
    }

    val dealsResourceResult: LiveData<Resource<List<TransactionModel?>>>
        get() = dealsResource

    private val createCollectionState = MutableLiveData<Resource<String?>>()

    // runs onTrue when no deal is selected, otherwise onFalse
    private fun setupAction(onFalse: () -> Unit, onTrue: () -> Unit){
        viewModelScope.launch {
            if (dealsFlow.first()){
                onTrue()
            }else{
                onFalse()
            }
        }
    }
    val createCollectionResult: LiveData<Resource<String?>> = createCollectionState

    val collectionName = MutableLiveData<String?>()

    /**
     * Skips the write when the text is unchanged, so canCreate is not recomputed needlessly; null
     * is stored as an empty string, but null over a null value writes nothing.
     */
    val collectionNameSetter:(String?) -> Unit = { text:String? ->
        if (collectionName.value != text)
            collectionName.value = text ?: ""
    }


    /**
     * Has no value until a source emits, and no sources until init's coroutine picks a mode.
     */
    val canCreate = MediatorLiveData<Boolean>()

    init {
        viewModelScope.launch {
            // Deals are fetched only if skipping is off and fetching is allowed; the mode setup
            // below runs either way.
            if (!FeatureFlags.shouldSkipDealsFetch()) {
                if (FeatureFlags.canFetchDeals()) {
                    dealsRepository.fetchDeals()
                }
            }
            if (isClient == true) {
                setupClientState()
            } else {
                if (isClient == false) {
                    setupConsumerState()
                } else {
                    // With a null isClient, a deal selected in the repository means client state,
                    // and none means consumer state.
                    setupAction({ setupClientState() }, { setupConsumerState() })
                }

            }
        }

    }


    private fun setupClientState() {
        setupClientTransactions()
        // Both sources apply the same rule, so the flag is true only when a deal with a non-empty
        // id and a non-empty name are both present, whichever changed last.
        canCreate.addSource(selectedDeal) { model ->
            canCreate.value =
                !model?.deal?.id.isNullOrEmpty() && !collectionName.value.isNullOrEmpty()
        }
        canCreate.addSource(collectionName) { s ->
            canCreate.value =
                !s.isNullOrEmpty() && !selectedDeal.value?.deal?.id.isNullOrEmpty()
        }
    }

    // maps the repository's deals into transaction models
    fun setupClientTransactions() {
        val data = dealsRepository.observeDeals()
            .asLiveData()

        // Each status is translated one to one; on success every item is wrapped in a
        // TransactionModel, and a null list stays null.
        dealsResource.addSource(data) { result ->
            val value = when (result.status) {
                Resource.Status.SUCCESS -> {
                    Resource.success(result.data?.map {
                        TransactionModel(
                            it
                        )
                    })
                }
                Resource.Status.LOADING -> {
                    Resource.loading()
                }
                Resource.Status.ERROR -> Resource.error(result.error)
            }
            dealsResource.value = value
        }
    }

    /**
     * Consumers need only a non-empty name; selectedDeal is ignored here.
     */
    private fun setupConsumerState() {
        canCreate.addSource(collectionName) { s ->
            canCreate.value =
                !s.isNullOrEmpty()
        }
    }

    private fun createClientCollection() {
        // Loading is set before the coroutine starts, so observers react at once.
        createCollectionState.value = Resource.loading()
        viewModelScope.launch {
            // A missing deal id or name is sent as an empty string, not null.
            val result = clientCollectionUseCase.createCollection(
                dealId = selectedDeal.value?.deal?.id ?: "",
                collectionName = collectionName.value ?: ""
            )

            // Success exposes only the collection id from the returned data, which may be null.
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    createCollectionState.value =
                        Resource.success(result.data?.getCollectionId())
                }
                Resource.Status.ERROR -> {
                    createCollectionState.value =
                        Resource.error(result.error)
                }
                Resource.Status.LOADING -> {
                    createCollectionState.value = Resource.loading()
                }
            }
        }
    }

    fun createCollection() {
        when (isClient) {
            true -> {
                createClientCollection()
            }
            false -> {
                createConsumerCollection()
            }
            else -> {
                // Mode is re-read from the repository's selected deal at call time, so it follows
                // any change since init.
                setupAction({ createClientCollection() }, { createConsumerCollection() })
            }
        }
    }

    private fun createConsumerCollection() {
        createCollectionState.value = Resource.loading()
        viewModelScope.launch {
            // Consumer collections always send a null deal id.
            val result = clientCollectionUseCase.createCollection(
                collectionName = collectionName.value ?: "",
                dealId = null
            )
            when (result.status) {
                Resource.Status.SUCCESS -> {
                    createCollectionState.value =
                        Resource.success(result.data?.getCollectionId())
                }
                Resource.Status.ERROR -> {
                    createCollectionState.value =
                        Resource.error(result.error)
                }
                Resource.Status.LOADING -> {
                    createCollectionState.value = Resource.loading()
                }
            }
        }
    }

    /**
     * Refetches deals without the feature-flag checks used in init.
     */
    fun getClientTransactions() {
        viewModelScope.launch {
            dealsRepository.fetchDeals()
        }
    }

}
