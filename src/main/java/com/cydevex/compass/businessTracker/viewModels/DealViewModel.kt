package com.cydevex.compass.businessTracker.viewModels

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import apiv3.gen.deals.dealsmodel.DealListing
import apiv3.gen.deals.dealsmodel.DealListings
import apiv3.gen.deals.dealsservice.Deal
import apiv3.gen.deals.dealsservice.EnrichOptions
import apiv3.gen.deals.dealsservice.GetDealResponse
import apiv3.gen.deals.dealsservice.UpdateDealRequest
import apiv3.gen.deals.dealsservice.UpdateDealResponse
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.mobileaggregation.service.DealUpdateOperation
import apiv3.gen.mobileaggregation.service.UpdateAgentDealRequest
import apiv3.gen.people.api.person.Person
import com.cydevex.compass.businessTracker.repositories.DealDetailsRepository
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.DealsUseCase
import unnamed.ListingImage

/**
 * One deal's screen: the deal as the deals service returns it (with its listings), its name in the
 * toolbar, the deal's listing on the listing card, and the listing card's add / remove action.
 * Until the deal has loaded the toolbar shows the name the deal was opened with. The deal's clients
 * (its contacts) are added and removed through DealDetailsRepository.
 */
class DealViewModel(
    private val selectedDealId: String,
    accountName: String,
    accountContactId: String,
    private val apiRespository: DealsUseCase,
    private val dealDetailsRepository: DealDetailsRepository
) : ViewModel() {

    val dealId: String
        get() = selectedDealId

    private val dealData = MutableLiveData<Deal>()
    val dealLiveData: LiveData<Deal> get() = dealData

    private val loadingData = MutableLiveData(false)
    val loading: LiveData<Boolean> get() = loadingData

    private val toolbarTitleData = MutableLiveData(accountName)
    val toolbarTitle: LiveData<String> get() = toolbarTitleData

    private val editableData = MutableLiveData(false)
    val editable: LiveData<Boolean> get() = editableData

    private val listingData = MutableLiveData<ProcessedListing?>()
    val listing: LiveData<ProcessedListing?> get() = listingData

    private val listingCardVisibilityData = MutableLiveData(View.GONE)
    val listingCardVisibility: LiveData<Int> get() = listingCardVisibilityData

    private val errorData = MutableLiveData<Throwable?>()
    val error: LiveData<Throwable?> get() = errorData

    /** The listing card's action: a picked listing becomes the deal's listing; null takes it off. */
    val listingClick: (ListingImage?) -> Unit = { listing ->
        if (listing == null) removeListing() else setListing(listing)
    }

    /** The clients section's add: the picked person becomes one of the deal's clients. */
    val clientAdded: (Person) -> Unit = { person ->
        updateClients(UpdateAgentDealRequest().apply {
            persons = listOf(person)
            dealUpdateOperation = DealUpdateOperation.UPDATE_CONTACT
        }, dealData.value?.contacts?.contacts?.size ?: 0)
    }

    init {
        loadDeal()
    }

    /** Takes the deal's client at [position] (in the deal's contacts) off the deal. */
    fun removeClient(position: Int) {
        val id = dealData.value?.contacts?.contacts?.getOrNull(position)?.id ?: return
        updateClients(UpdateAgentDealRequest().apply {
            contactIdsToDelete = listOf(id)
            dealUpdateOperation = DealUpdateOperation.DELETE_CONTACT
        }, position)
    }

    private fun updateClients(request: UpdateAgentDealRequest, index: Int) {
        viewModelScope.launch {
            request.enrichOptions = ENRICH_OPTIONS
            @Suppress("UNCHECKED_CAST")
            handle(dealDetailsRepository.updateDealClients(selectedDealId, request, index) as Resource<Any?>)
        }
    }

    fun loadDeal() {
        viewModelScope.launch {
            loadingData.value = true
            handle(apiRespository.getDeal(selectedDealId, ENRICH_OPTIONS.filterNotNull()))
            loadingData.value = false
        }
    }

    private fun setListing(listing: ListingImage) {
        viewModelScope.launch {
            val request = UpdateDealRequest().apply {
                dealID = selectedDealId
                listingsToCreateOrUpdate = DealListings().apply {
                    data = listOf(DealListing(address = listing.address, hasListing = true, id = listing.listingId))
                }
                enrichOptions = ENRICH_OPTIONS.filterNotNull()
            }
            handle(apiRespository.updateDeal(selectedDealId, request))
        }
    }

    private fun removeListing() {
        viewModelScope.launch {
            val ids = dealData.value?.listings?.data?.mapNotNull { it.id }.orEmpty()
            if (ids.isEmpty()) return@launch
            val request = UpdateDealRequest().apply {
                dealID = selectedDealId
                listingIdsToDelete = ids
                enrichOptions = ENRICH_OPTIONS.filterNotNull()
            }
            handle(apiRespository.updateDeal(selectedDealId, request))
        }
    }

    private fun handle(result: Resource<Any?>) {
        when (result.status) {
            Resource.Status.SUCCESS -> when (val data = result.data) {
                is GetDealResponse -> data.deal?.let { postDeal(it) }
                is UpdateDealResponse -> data.deal?.let { postDeal(it) }
                else -> Unit
            }
            Resource.Status.ERROR -> errorData.value = result.error
            else -> Unit
        }
    }

    private fun postDeal(deal: Deal) {
        dealData.value = deal
        deal.name?.let { toolbarTitleData.value = it }
        // The share bar and the notes' share mode follow whether the user may share the deal.
        editableData.value = deal.capabilityDescriptor?.canShare == true
        val dealListing = deal.listings?.data?.firstOrNull()
        listingData.value = dealListing?.listing
        listingCardVisibilityData.value = if (dealListing != null) View.VISIBLE else View.GONE
    }

    private companion object {
        /** What the deal screen reads of a deal: its listings, clients, collections and saved searches. */
        val ENRICH_OPTIONS: List<EnrichOptions?> =
            listOf(EnrichOptions.LISTINGS, EnrichOptions.CONTACTS, EnrichOptions.COLLECTIONS, EnrichOptions.SAVED_SEARCHES)
    }
}
