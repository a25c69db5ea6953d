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
import com.cydevex.corelibrary.models.Resource
import kotlinx.coroutines.launch
import unnamed.DealsUseCase
import unnamed.ListingImage

/**
 * One deal's screen: the deal as the deals service returns it (with its listings), its name in the
 * toolbar, the deal's listing on the listing card, and the listing card's add / remove action.
 * Until the deal has loaded the toolbar shows the name the deal was opened with.
 */
class DealViewModel(
    private val selectedDealId: String,
    accountName: String,
    accountContactId: String,
    private val apiRespository: DealsUseCase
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

    init {
        loadDeal()
    }

    fun loadDeal() {
        viewModelScope.launch {
            loadingData.value = true
            handle(apiRespository.getDeal(selectedDealId, listOf(EnrichOptions.LISTINGS, EnrichOptions.COLLECTIONS)))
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
                enrichOptions = listOf(EnrichOptions.LISTINGS)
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
                enrichOptions = listOf(EnrichOptions.LISTINGS)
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
}
