/*
 * Holds the state of an edit-deal screen. It loads a deal when created, copies the deal's values
 * into LiveData inputs, then fetches opportunity workflows to fill the stage choices for each deal
 * type. The update functions change those inputs, and most of them write only when the value
 * differs. saveEnabled is recomputed against the loaded deal whenever any input changes. saveDeal
 * sends the inputs, and for buy or lease deals still in the potential phase it deletes the
 * attached listing before reporting success through saveStateLive; load progress goes through
 * dealLoadStateLive.
 */
package com.cydevex.compass.businessTracker.viewModels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import apiv3.gen.deals.constants.TransactionPhase
import apiv3.gen.deals.dealsmodel.DealConfidence
import apiv3.gen.deals.dealsmodel.DealPrice
import apiv3.gen.deals.dealsmodel.DealType
import apiv3.gen.deals.dealsmodel.OpportunityStage
import apiv3.gen.deals.dealsservice.Deal
import apiv3.gen.deals.dealsservice.EnrichOptions
import apiv3.gen.deals.dealsservice.GetDealResponse
import apiv3.gen.deals.dealsservice.GetOpportunityWorkflowsRequest
import apiv3.gen.deals.dealsservice.GetOpportunityWorkflowsResponse
import apiv3.gen.deals.dealsservice.UpdateDealRequest
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import com.cydevex.compass.R
import com.cydevex.compass.extensions.addMultipleSources
import com.cydevex.corelibrary.models.Resource
import java.util.Calendar
import kotlinx.coroutines.launch
import unnamed.AnalyticsHolder
import unnamed.DealsApi
import unnamed.DealsUseCase
import unnamed.isValidDealName

class EditDealsViewModel(
    val dealId: String,
    opportunityStageID: String,
    private val dealsService: DealsApi,
    private val dealDetailsUseCase: DealsUseCase
) : ViewModel() {
    /**
     * Emits success(true) only once both the deal and the workflows have loaded, success(false)
     * when the deal comes back empty, and error on either failure.
     */
    private val dealLoadState = MutableLiveData<Resource<Boolean>>()

    val dealLoadStateLive: LiveData<Resource<Boolean>> = dealLoadState

    private val saveState = MutableLiveData<Resource<Boolean>>()
    val saveStateLive: LiveData<Resource<Boolean>> = saveState
    val dealNameInput = MutableLiveData<String>()
    val updateDealNameFn: (String?) -> Unit = { newValue ->
        if (dealNameInput.value != newValue) {
            dealNameInput.value = newValue ?: ""
        }
    }

    val dealTypeInput = MutableLiveData<DealType>()
    val updateDealTypeFn: (DealType?) -> Unit = { newValue ->
        if (dealTypeInput.value != newValue) {
            dealTypeInput.value = newValue
        }
    }

    // Reloads the stage options whenever the deal type changes
    val stageOptions: MediatorLiveData<List<OpportunityStage>?> = MediatorLiveData<List<OpportunityStage>?>().apply {
        // Runs on each deal-type change. If the workflow map has stages for the type and the type
        // matches the loaded deal, it restores the deal's stage name, id and phase. Otherwise it
        // clears them. With no entry for the type, which includes the case where workflows are not
        // loaded yet, the options become null and the stage is left as it is.
        val observer: (DealType?) -> Unit = {
            stageOptions.value = stageNameIdMap[it]

            if (stageOptions.value != null) {
                if (deal?.type == it) {
                    deal?.opportunityStageMetadata?.name?.let { stageName ->
                        stageNameInput.value = stageName
                        updateOpportunityStageIdFn(stageNameIdLive.value?.get(stageName))
                        transactionPhase = deal?.opportunityStageMetadata?.transactionPhase
                    }
                } else {
                    if (stageNameInput.value != "") stageNameInput.value = ""
                    updateOpportunityStageIdFn(null)
                    transactionPhase = null
                }
            }
        }
        // stageNameIdMap is declared further down, but this observer reads it only when the type
        // emits, after every field is initialised.
        this.addSource(dealTypeInput, Observer(observer))
    }

    /**
     * Recomputed whenever the stage options emit, from the first listing folder's typeLocked flag;
     * if any link in that chain is missing, the result is false.
     */
    val dealTypeLocked: LiveData<Boolean> = stageOptions.map {
        deal?.listingFolders?.data?.getOrNull(0)?.listingFolder?.dmsSpecificListingPageInfo?.typeLocked ?: false
    }

    /**
     * Keyed by deal type; stays empty until fetchStages succeeds.
     */
    private var stageNameIdMap = mapOf<DealType?, List<OpportunityStage>?>()

    var stageNameInput = MutableLiveData("")
    val updateStageFn: (String?) -> Unit = { newValue ->
        if (stageNameInput.value != newValue) {
            stageNameInput.value = newValue
            // The phase is looked up by stage name among the current options; when no option
            // matches, it becomes null.
            transactionPhase = stageOptions.value?.firstOrNull { it.name == newValue }?.transactionPhase
        }
    }

    val stageNameIdLive: LiveData<Map<String?, String?>> =
        stageOptions.map {
            it?.associate { stage ->
                stage.name to stage.id
            } ?: mapOf()
        }

    private var opportunityStageIdInput = MutableLiveData(opportunityStageID)
    val updateOpportunityStageIdFn: (String?) -> Unit = { newValue ->
        if (opportunityStageIdInput.value != newValue) {
            opportunityStageIdInput.value = newValue
        }
    }

    val estimatedCloseDateInput = MutableLiveData<Calendar>()
    val updateEstimatedCloseDateFn: (Calendar) -> Unit = { newValue ->
        estimatedCloseDateInput.value = newValue
    }

    val confidenceInput = MutableLiveData<DealConfidence>()
    val updateConfidenceFn: (DealConfidence?) -> Unit = { newValue ->
        if (confidenceInput.value != newValue) {
            confidenceInput.value = newValue
        }
    }

    val budgetInput = MutableLiveData<Double?>(null)
    val updateBudgetFn: (Double?) -> Unit = { newValue ->
        if (budgetInput.value != newValue) {
            budgetInput.value = newValue
        }
    }

    /**
     * Buy and lease/rental deals show a budget label; every other type, including null, shows the
     * estimated list price label.
     */
    val budgetFieldHintLive: LiveData<Int> = dealTypeInput.map {
        if (it == DealType.BUY || it == DealType.LEASE_RENTAL) {
            R.string.edit_deal_budget
        } else {
            R.string.estimated_list_price
        }
    }

    val saveEnabled = MediatorLiveData<Boolean>().apply {
        this.addMultipleSources(
            listOf(
                dealNameInput, budgetInput, confidenceInput, dealTypeInput, estimatedCloseDateInput,
                opportunityStageIdInput
            )
        ) { updateSaveEnabled() }
    }

    private var deal: Deal? = null
    private var listing: ProcessedListing? = null

    private var transactionPhase: TransactionPhase? = null

    /**
     * Placed after every field so the inputs and mediators exist before the fetch writes to them.
     */
    init {
        fetchDeal()
    }

    // Saving is enabled once any input differs from the loaded deal
    private fun updateSaveEnabled() {
        val deal = this.deal ?: run {
            saveEnabled.value = false
            return
        }

        // Because && binds tighter than ||, this reads as: (name changed, non-blank and valid) OR
        // (budget changed and under 10,000,000,000) OR any other field differs. A name change to
        // an invalid name counts as no change. Budgets are compared as Longs, so 500000.4 against
        // a stored 500000.0 counts as unchanged. A budget of 12,000,000,000 with nothing else
        // changed leaves saving disabled.
        saveEnabled.value = deal.name != dealNameInput.value && !dealNameInput.value.isNullOrBlank() &&
                (dealNameInput.value?.let { isValidDealName(it) } ?: false) ||
                (deal.price?.max?.toLong() != budgetInput.value?.toLong()) && (budgetInput.value?.toLong()
            ?: 0L) < 10_000_000_000L ||
                deal.confidence != confidenceInput.value ||
                deal.opportunityStageId != opportunityStageIdInput.value ||
                deal.type != dealTypeInput.value ||
                deal.timeline != estimatedCloseDateInput.value?.timeInMillis
    }

    fun saveDeal() {
        saveState.value = Resource.loading()

        viewModelScope.launch {
            val dealRequest = UpdateDealRequest().apply {
                enrichOptions = listOf(EnrichOptions.COLLABORATORS)
                // min is always 0.0, so removePriceMin below is always false; removePriceMax is
                // true only when the budget is empty.
                price = DealPrice().apply { max = budgetInput.value; min = 0.0 }
                // The type is sent only when the lock is known to be off; while dealTypeLocked has
                // no value yet, the type is left out of the request.
                if (dealTypeLocked.value == false) {
                    type = dealTypeInput.value
                }
                name = dealNameInput.value
                confidence = confidenceInput.value
                timeline = estimatedCloseDateInput.value?.timeInMillis
                opportunityStageID = opportunityStageIdInput.value
                removePriceMin = price?.min == null
                removePriceMax = price?.max == null
            }
            val dealResource = dealDetailsUseCase.updateDeal(dealId, dealRequest)
            when (dealResource.status) {
                Resource.Status.SUCCESS -> {
                    // The listing is removed only after a successful update, and only for buy or
                    // lease deals in the potential phase that carry a listing SHA; every other
                    // case reports success at once.
                    if (arrayOf(DealType.BUY, DealType.LEASE_RENTAL).contains(dealTypeInput.value)
                        && transactionPhase == TransactionPhase.POTENTIAL && !listing?.listingIDSHA.isNullOrEmpty()) {
                        deleteDealListing()
                    } else {
                        notifyDealUpdated()
                    }
                }
                Resource.Status.ERROR -> {
                    // Loading and other statuses are ignored, so saveState stays at loading.
                    saveState.value = Resource.error(dealResource.error)
                }
                else -> {}
            }
        }
    }

    /**
     * The type is set before the stage so that the type observer can restore the deal's stage. The
     * phase is then copied straight from the deal, because the stage lookup in updateStageFn finds
     * nothing while the options are still empty. The workflows are fetched last, once the deal's
     * type is in place.
     */
    private fun populateFields() {
        updateBudgetFn(deal?.price?.max)
        updateDealNameFn(deal?.name ?: "")
        deal?.timeline?.let {
            updateEstimatedCloseDateFn(Calendar.getInstance().apply { timeInMillis = it })
        }
        updateConfidenceFn(deal?.confidence ?: confidenceInput.value)
        updateDealTypeFn(deal?.type ?: dealTypeInput.value)
        updateOpportunityStageIdFn(deal?.opportunityStageId)
        updateStageFn(deal?.opportunityStageMetadata?.name ?: stageNameInput.value)
        transactionPhase = deal?.opportunityStageMetadata?.transactionPhase
        listing = deal?.listingFolders?.data?.getOrNull(0)?.listing
        fetchStages()
    }

    private fun notifyDealUpdated() {
        saveState.value = Resource.success(true)
        // The event is tracked only when a tracker is set.
        AnalyticsHolder.tracker?.track(
            "deal_updated",
            mapOf(
                "product" to "deals",
                "dealId" to dealId
            )
        )
    }

    private fun deleteDealListing() {
        viewModelScope.launch {
            val dealResource = dealDetailsUseCase.deleteDealListing(dealId)
            when (dealResource.status) {
                Resource.Status.SUCCESS -> {
                    listing = null
                    notifyDealUpdated()
                }
                Resource.Status.ERROR -> {
                    // The deal update has already succeeded at this point, yet the save is
                    // reported as an error.
                    saveState.value = Resource.error(dealResource.error)
                }
                else -> {}
            }
        }
    }

    private fun fetchDeal() {
        viewModelScope.launch {
            val dealResource = dealDetailsUseCase.let {
                it.getDeal(
                    dealId, listOf(
                        EnrichOptions.STAGES_SEQUENCE, EnrichOptions.CONTACTS,
                        EnrichOptions.LISTING_FOLDERS_FULL_DETAILS
                    )
                )
            }
            when (dealResource.status) {
                Resource.Status.SUCCESS -> {
                    deal = (dealResource.data as GetDealResponse?)?.deal
                    if (deal == null) {
                        // A successful response without a deal is reported as success(false), and
                        // the fields are not populated.
                        dealLoadState.value = Resource.success(false)
                    } else {
                        populateFields()
                    }
                }
                Resource.Status.ERROR -> {
                    dealLoadState.value = Resource.error(dealResource.error)
                }
                else -> {}
            }
        }
    }

    private fun fetchStages() {
        // Only called from populateFields, so the workflows are requested after the deal has
        // loaded.
        dealsService.getOpportunityWorkflows(GetOpportunityWorkflowsRequest()).subscribe(
            onNext = {
                stageNameIdMap =
                    (it.result as GetOpportunityWorkflowsResponse).workflows?.associate {
                        it.dealType to it.stages
                    } ?: mapOf()

                stageOptions.value = stageNameIdMap[dealTypeInput.value]
                dealLoadState.value = Resource.success(true)
            }, onError = {
                dealLoadState.value = Resource.error(it)
            })
    }
}
