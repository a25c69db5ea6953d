/*
 * Loads a user's board relations for the given listing IDs, keeps only listings that have media,
 * and exposes them with a selected listing, a loading flag and display dates. Loading starts from
 * init, so observers get values without any call. The response handler posts the list, clears
 * loading, then posts the first listing as selected. selectListing and getPastRecords both read
 * the posted list, so they reflect a load only after its value has been delivered.
 */
package com.cydevex.compass.viewmodels.listings.media

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

import apiv3.gen.listingtranslation.listingtranslationservice.OptionalField
import apiv3.gen.listingtranslation.listingtranslationservice.TranslationLoadListingsRequest
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType

import com.cydevex.compass.services.ReferringAgentApplicationService

import androidx.lifecycle.MutableLiveData
import unnamed.ListingRelationsService
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.toDisplayDate

class ListingPastPhotosViewModel(
    val listingIds: ArrayList<String>?,
    val listingId: String?,
    private val userListingRelationService: ListingRelationsService,
    private val sessionManager: SessionHandler,
    private val referringAgentApplicationService: ReferringAgentApplicationService
) : ViewModel() {
    private val loading = MutableLiveData<Boolean>()
    private val pastListings = MutableLiveData<List<ProcessedListing>>()
    private val selectedListingSource = MutableLiveData<ProcessedListing>()
    /**
     * Read once at construction, so a later login or verification does not change it; a null user
     * counts as not logged in.
     */
    val isLoggedIn: Boolean = sessionManager.user?.isVerified ?: false

    val selectedListing: LiveData<ProcessedListing>
        get() = selectedListingSource

    init {
        loadListings()
    }

    fun getLoading(): LiveData<Boolean> {
        return loading
    }

    @SuppressLint("CheckResult")
    fun loadListings() {
        setLoading(true)

        // Asks only for BOARDS relations. The nested translation request limits them to listingIds
        // and asks for contact infos, and a null listingIds is passed through unchanged.
        val loadListingsRelationsRequest = LoadListingsRelationsRequest().apply {
            relationTypes = listOf(UserListingRelationType.BOARDS)
        }

        val translationLoadListingsRequest = TranslationLoadListingsRequest().apply {
            optionalFieldsToInclude = mutableListOf(OptionalField.CONTACT_INFOS)
            listingIDSHAs = listingIds
        }

        loadListingsRelationsRequest.loadListingsRequest = translationLoadListingsRequest

        run {
            // Relations without a listing are dropped, then listings with null or empty media. A
            // null relations list posts null. The first listing is selected from the loaded list
            // directly, since the posted value may not be set yet. On error an empty list is
            // posted so observers still get a value.
            userListingRelationService.loadListingsRelations(loadListingsRelationsRequest, null)
                .subscribe(
                    onNext = { response ->
                        val listings = (response.result as LoadListingsRelationsResponse)
                            .listingRelations
                            ?.filter { it.listing != null }
                            ?.map { it -> it.listing!! }
                            ?.filter { it.media?.isNotEmpty() ?: false }
                        pastListings.postValue(listings)

                        setLoading(false)
                        selectedListingSource.postValue(listings?.getOrNull(0))
                    },
                    onError = {
                        pastListings.postValue(emptyList())
                        setLoading(false)
                    }
                )
        }
    }

    /**
     * Reads the current list value, which stays null until the first load posts. An out-of-range
     * index or an unloaded list posts null as the selection.
     */
    fun selectListing(index: Int) {
        selectedListingSource.postValue(pastListings.value?.getOrNull(index))
    }

    /**
     * Recomputed for each posted list, giving one date string per listing that has a listed date.
     * The result can therefore be shorter than the list, and positions may not match the indices
     * used by selectListing.
     */
    fun getPastRecords(): LiveData<List<String?>> {
        return pastListings.map { processedListings ->
            processedListings.orEmpty().filter { it.date?.listed != null }
                .map {
                    // A closed date wins over the listed date. The !! relies on the filter above,
                    // which kept only listings with a listed date.
                    it.date?.closed?.toDisplayDate() ?: it.date?.listed!!.toDisplayDate()
                }
        }
    }

    /**
     * Uses postValue, so it can be called off the main thread, but observers see the value later
     * rather than at once.
     */
    fun setLoading(isLoading: Boolean) {
        this.loading.postValue(isLoading)
    }

}
