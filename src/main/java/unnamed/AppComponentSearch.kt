/*
 * Forwards search-filter arguments from AppComponent to viewModelFactory() in declared order.
 */
package unnamed

import apiv3.gen.search.search.SearchQuery
import com.cydevex.compass.factories.consumerSearchFilterViewModel
import com.cydevex.compass.factories.searchFilterViewModel

/**
 * Two Booleans sit side by side here and in consumerSearchFilterViewModel, so a swapped order in
 * the call would still compile.
 */
fun AppComponent.searchFilterViewModel(
    searchQuery: SearchQuery,
    isPickingSavedSearch: Boolean,
    isFilterForm: Boolean,
    timeFrame: String
) = viewModelFactory().searchFilterViewModel(searchQuery, isPickingSavedSearch, isFilterForm, timeFrame)

fun AppComponent.consumerSearchFilterViewModel(
    searchQuery: SearchQuery,
    isSearchActive: Boolean,
    isPickSavedSearch: Boolean
) = viewModelFactory().consumerSearchFilterViewModel(searchQuery, isSearchActive, isPickSavedSearch)
