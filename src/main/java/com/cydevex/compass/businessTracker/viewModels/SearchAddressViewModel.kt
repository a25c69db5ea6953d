/*
 * Runs address suggestion searches for the current user's region and exposes the results through
 * data-binding fields. searchAddress records the query and sends a suggest request. When the
 * answer arrives, it shows the first category's items and preselects the first suggestion; errors
 * raise errorLiveData.
 */
package com.cydevex.compass.businessTracker.viewModels

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import apiv3.gen.listing.ListingType
import apiv3.gen.searchsuggest.searchsuggestmodelv2.CategorizingStrategy
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SearchSuggestRequestV2
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SearchSuggestResponseV2
import apiv3.gen.searchsuggest.searchsuggestmodelv2.Suggestion
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionInfoField
import apiv3.gen.searchsuggest.searchsuggestmodelv2.SuggestionSource
import com.cydevex.corelibrary.models.User
import unnamed.SearchSuggestionsApi

class SearchAddressViewModel(
    private val omniSuggestService: SearchSuggestionsApi,
    private val user: User?
) : ViewModel() {

    val suggestions =
        ObservableField<List<Suggestion>?>(emptyList())
    val selectedSuggestionId = ObservableField<String?>(null)
    val isLoading = ObservableField<Boolean?>(false)
    private val errorEvent = MutableLiveData<Boolean>()
    val errorLiveData = errorEvent
    var query = ""

    fun searchAddress(query: String) {
        // Stored before the request so that callbacks can tell whether their query is still the
        // latest one.
        this.query = query
        val searchSuggestRequestV2 = SearchSuggestRequestV2()
        searchSuggestRequestV2.q = query
        // Asks only for address-source suggestions across these four listing types, limited to the
        // user's region ID, with the listing status included.
        searchSuggestRequestV2.listingTypes =
            listOf(
                ListingType.LISTING,
                ListingType.SHORT_TERM_RENTAL,
                ListingType.BUILDING,
                ListingType.SALES,
            )
        searchSuggestRequestV2.categorizingStrategy = CategorizingStrategy.PROFESSIONAL
        searchSuggestRequestV2.limitToGeos = listOf(user?.regionId.toString())
        searchSuggestRequestV2.includeAgentSearchableSuggestions = true
        searchSuggestRequestV2.infoFields = listOf(SuggestionInfoField.LISTING_STATUS)
        searchSuggestRequestV2.sources = listOf(SuggestionSource.ADDRESS)
        isLoading.set(true)

        run {
            // Error events are raised even for stale queries, while the loading flag is cleared
            // only for the current query.
            omniSuggestService.suggest(searchSuggestRequestV2).subscribe(
                onNext = {
                    // Ignore responses to queries that are no longer current
                    if (this@SearchAddressViewModel.query == query) {
                        isLoading.set(false)
                        // The result is cast to the v2 response type and only its first category
                        // is used; a missing category sets the list to null.
                        val response = it.result as SearchSuggestResponseV2
                        val firstCategory = response.categories?.getOrNull(0)
                        suggestions.set(firstCategory?.items)
                        val savedSuggestion: Suggestion? = suggestions.get()?.getOrNull(0)
                        // Preselects the first suggestion, or clears the selection when there is
                        // none.
                        selectedSuggestionId.set(savedSuggestion?.id)
                    }

                },
                onError = {
                    if (this@SearchAddressViewModel.query == query) isLoading.set(false)
                    errorEvent.value = true
                }
            )
        }
    }
}
