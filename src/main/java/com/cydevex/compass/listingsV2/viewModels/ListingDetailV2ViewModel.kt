package com.cydevex.compass.listingsV2.viewModels

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.listingtranslation.listingtranslationservice.OptionalField
import apiv3.gen.listingtranslation.listingtranslationservice.TranslationLoadListingsRequest
import apiv3.gen.listingtranslation.processedlisting.ProcessedListing
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsRequest
import apiv3.gen.userlistingrelation.userlistingrelationservice.LoadListingsRelationsResponse
import apiv3.gen.userlistingrelation.userlistingrelationservice.UserListingRelationType
import unnamed.ListingRelationsService

/**
 * The listing detail screen's state: the listing with the SHA the screen was opened for, loaded
 * with its relations (boards) and the optional fields the sections show.
 */
class ListingDetailV2ViewModel(
    val listingSha: String?,
    private val listingRelationsService: ListingRelationsService,
) : ViewModel() {

    private val listingState = MutableLiveData<ProcessedListing?>()
    private val errorState = MutableLiveData(false)

    /** The loaded listing; null until it loads. */
    val listing: LiveData<ProcessedListing?>
        get() = listingState

    /** True once loading failed or found no listing. */
    val error: LiveData<Boolean>
        get() = errorState

    init {
        loadListing()
    }

    @SuppressLint("CheckResult")
    fun loadListing() {
        // Without a SHA there is nothing to ask for.
        val sha = listingSha?.takeIf { it.isNotEmpty() } ?: run {
            errorState.postValue(true)
            return
        }
        val request = LoadListingsRelationsRequest().apply {
            relationTypes = listOf(UserListingRelationType.BOARDS)
            loadListingsRequest = TranslationLoadListingsRequest().apply {
                optionalFieldsToInclude = mutableListOf(
                    OptionalField.CONTACT_INFOS,
                    OptionalField.TRANSIT,
                    OptionalField.LISTING_DETAILS,
                    OptionalField.SCHOOLS
                )
                listingIDSHAs = mutableListOf(sha)
            }
        }
        listingRelationsService.loadListingsRelations(request, null).subscribe(
            onNext = { response ->
                val listing = (response.result as? LoadListingsRelationsResponse)
                    ?.listingRelations?.firstNotNullOfOrNull { it.listing }
                listingState.postValue(listing)
                errorState.postValue(listing == null)
            },
            onError = {
                errorState.postValue(true)
            }
        )
    }
}
