package com.cydevex.compass.viewmodels.listings.media

import android.annotation.SuppressLint

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import apiv3.gen.listingtranslation.listingtranslationservice.OptionalField
import apiv3.gen.listingtranslation.listingtranslationservice.TranslationLoadListingsRequest
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType

import com.cydevex.compass.services.ReferringAgentApplicationService

import androidx.lifecycle.MutableLiveData
import unnamed.ListingRelationsService
import unnamed.LoadingLiveData
import androidx.lifecycle.ViewModel
import unnamed.SessionHandler
import unnamed.toDisplayDate

/**
 * Loads listings linked through boards, keeps only those with media, and exposes the one currently
 * selected.
 */
class ListingPastPhotosViewModel(
    val listingIds: ArrayList<String>?,
    val listingId: String?,
    private val userListingRelationService: ListingRelationsService,
    private val sessionManager: SessionHandler,
    private val referringAgentApplicationService: ReferringAgentApplicationService
) : ViewModel() {
    private val loading = LoadingLiveData()
    private val pastListings = MutableLiveData<List<ProcessedListing>>()
    private val selectedListingSource = MutableLiveData<ProcessedListing>()
    /**
     * Read once at construction. A missing user counts as not logged in.
     */
    val isLoggedIn: Boolean = sessionManager.user?.isVerified() ?: false

    val selectedListing: LiveData<ProcessedListing>
        get() = selectedListingSource

    /**
     * Loading starts on construction, so observers get the first result without calling anything.
     */
    init {
        loadListings()
    }

    override fun getLoading(): LiveData<Boolean> {
        return loading.asLiveData()
    }

    @SuppressLint("CheckResult")
    fun loadListings() {
        setLoading(true)

        val loadListingsRelationsRequest = LoadListingsRelationsRequest().apply {
            setRelationTypes(listOf(UserListingRelationType.BOARDS))
        }

        val translationLoadListingsRequest = TranslationLoadListingsRequest().apply {
            setOptionalFieldsToInclude(listOf(OptionalField.CONTACT_INFOS))
            setListingIDSHAs(listingIds)
        }

        loadListingsRelationsRequest.setTranslationRequest(translationLoadListingsRequest)

        run {
            // Relations without a listing are dropped, then listings with null or empty media. A
            // null relations list posts null. The list is posted before selectListing(0) because
            // selection reads pastListings.current(). On error an empty list is posted so
            // observers still get a value.
            userListingRelationService.loadListingsRelations(loadListingsRelationsRequest)
                .subscribe(
                    onNext = { response ->
                        pastListings.post(
                            (response.result as LoadListingsRelationsResponse)
                                .getRelations()
                                ?.filter { it.getListing() != null }
                                ?.map { it -> it.getListing()!! }
                                ?.filter { it.media?.isNotEmpty() ?: false }
                        )

                        setLoading(false)
                        selectListing(0)
                    },
                    onError = {
                        pastListings.post(emptyList())
                        setLoading(false)
                    }
                )
        }
    }

    fun selectListing(index: Int) {
        // getOrNull yields null for an index out of range, a negative index, or before any load,
        // so the selection clears instead of throwing.
        selectedListingSource.post(pastListings.current()?.getOrNull(index))
    }

    fun getPastRecords(): LiveData<List<String?>> {
        return Transformations.b(pastListings) { processedListings ->
            processedListings.filter { it.date?.startDate != null }
                .map {
                    // The end date is shown when present, otherwise the start date. The !! holds
                    // because entries without a start date are filtered out above.
                    it.date?.endDate?.toDisplayDate() ?: it.date?.startDate!!.toDisplayDate()
                }
        }
    }

    override fun setLoading(isLoading: Boolean) {
        this.loading.setActive(isLoading)
    }

}
