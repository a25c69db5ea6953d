/*
 * One AppComponent shortcut to viewModelFactory().clientCollectionViewModel.
 */
package unnamed

import com.cydevex.compass.factories.clientCollectionViewModel

/**
 * Only dealId, boardId and boardTitle are required; omitted arguments become null, null and false,
 * so the factory gets all six.
 */
fun AppComponent.clientCollectionViewModel(
    dealId: String?,
    boardId: String,
    boardTitle: String,
    boardOwnerId: String? = null,
    invitationId: String? = null,
    isListingReview: Boolean = false
) = viewModelFactory().clientCollectionViewModel(
    dealId, boardId, boardTitle, boardOwnerId, invitationId, isListingReview
)
