package unnamed

import com.cydevex.compass.factories.clientCollectionViewModel
import com.cydevex.compass.factories.clientListSavedSearchViewModel
import com.cydevex.compass.factories.recentlyViewedListingsViewModel

fun AppComponent.clientCollectionViewModel(
    clientId: String?,
    boardId: String,
    boardTitle: String,
    highlightedListingId: String? = null,
    notificationId: String? = null,
    openComments: Boolean = false
) = viewModelFactory().clientCollectionViewModel(
    clientId, boardId, boardTitle, highlightedListingId, notificationId, openComments
)

fun AppComponent.clientListSavedSearchViewModel() = viewModelFactory().clientListSavedSearchViewModel()

fun AppComponent.recentlyViewedListingsViewModel() = viewModelFactory().recentlyViewedListingsViewModel()
