package com.cydevex.compass.factories

import com.cydevex.compass.sharing.viewmodels.CollaborationShareViewModel
import unnamed.CollaborationShareRepository

// CompassViewModelFactory's builder for the share bar's view model (the deal screen's
// collaborators), apart from the other Sharing builders so that it compiles with its view model.

internal fun CompassViewModelFactory.collaborationShareViewModel(): CollaborationShareViewModel {
    return CollaborationShareViewModel(
        CollaborationShareRepository(dataProvider.createCollaborationService()),
        sessionManager.user
    )
}
