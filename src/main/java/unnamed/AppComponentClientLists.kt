/*
 * Forwards from AppComponent to viewModelFactory(): three functions pass a nullable dealId
 * straight through, and the last two take no arguments.
 */
package unnamed

import com.cydevex.compass.factories.clientCollectionsListViewModel
import com.cydevex.compass.factories.clientCommentsViewModel
import com.cydevex.compass.factories.clientListSavedSearchViewModel
import com.cydevex.compass.factories.clientNotInterestedViewModel
import com.cydevex.compass.factories.recentlyViewedListingsViewModel

// AppComponent's view models of the Home tab's client list screens (moved from
// AppComponentClientDashboard.kt).

fun AppComponent.clientCollectionsListViewModel(dealId: String?) =
    viewModelFactory().clientCollectionsListViewModel(dealId)

/**
 * dealId may be null and is not checked by these wrappers, so a missing deal is handled, if at
 * all, by the factory extension.
 */
fun AppComponent.clientNotInterestedViewModel(dealId: String?) =
    viewModelFactory().clientNotInterestedViewModel(dealId)

fun AppComponent.clientCommentsViewModel(dealId: String?) =
    viewModelFactory().clientCommentsViewModel(dealId)

fun AppComponent.clientListSavedSearchViewModel() = viewModelFactory().clientListSavedSearchViewModel()

fun AppComponent.recentlyViewedListingsViewModel() = viewModelFactory().recentlyViewedListingsViewModel()
