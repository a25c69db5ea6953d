package unnamed

import com.cydevex.compass.factories.clientCollectionViewModel

fun AppComponent.clientCollectionViewModel(
    clientId: String?,
    boardId: String,
    boardTitle: String,
    boardOwnerId: String? = null,
    invitationId: String? = null,
    isListingReview: Boolean = false
) = viewModelFactory().clientCollectionViewModel(
    clientId, boardId, boardTitle, boardOwnerId, invitationId, isListingReview
)
