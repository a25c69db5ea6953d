package com.cydevex.compass.factories

import com.cydevex.compass.viewmodels.workspace.WorkspaceContainerViewModel
import com.cydevex.compass.viewmodels.workspace.WorkspaceViewModel

// CompassViewModelFactory's builders for the Workspace view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.workspaceContainerViewModel(): WorkspaceContainerViewModel {
    // Only the session manager is injected. The view model reads user state from it on demand,
    // not from a value captured here.
    return WorkspaceContainerViewModel(
        userManager = sessionManager
    )
}

fun CompassViewModelFactory.workspaceViewModel(): WorkspaceViewModel {
    return WorkspaceViewModel(
        authService = dataProvider.createCollectionsQueryService(),
        savedSearchService = dataProvider.createSavedSearchesApiService(),
        userService = dataProvider.createBuildingTranslationService(),
        user = sessionManager.user
    )
}
