package unnamed

import com.cydevex.compass.factories.collectionListingReviewViewModel
import com.cydevex.compass.factories.collectionViewModel

// AppComponent's shortcuts to the Collections view models that are not in the build yet, moved
// unchanged from AppComponentCollections.kt so that the ones in the build compile there.

fun AppComponent.collectionViewModel(boardId: String, boardName: String, ownerId: String, invitationId: String) =
    viewModelFactory().collectionViewModel(boardId, boardName, ownerId, invitationId)

fun AppComponent.collectionListingReviewViewModel(boardId: String, boardName: String?) =
    viewModelFactory().collectionListingReviewViewModel(boardId, boardName)
