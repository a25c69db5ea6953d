package unnamed

import com.cydevex.compass.factories.clientCollectionViewModel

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
