package com.cydevex.compass.factories

import com.cydevex.compass.instabug.InstabugPromptRepository
import com.cydevex.compass.instabug.InstabugPromptViewModel
import com.cydevex.compass.privacy.UserPrivacyViewModel
import com.cydevex.compass.viewmodels.EmailComposeViewModel
import com.cydevex.compass.viewmodels.MainViewModel

// CompassViewModelFactory's builders for the Main view models, apart from the class so that they
// compile with those view models.

fun CompassViewModelFactory.instabugPromptViewModel(): InstabugPromptViewModel {
    return InstabugPromptViewModel(sessionManager, InstabugPromptRepository(coreLibraryFactory.appStateObserver()))
}

fun CompassViewModelFactory.emailComposeViewModel(
    listingShaIds: List<String>
): EmailComposeViewModel {
    return EmailComposeViewModel(
        listingShaIds = listingShaIds,
        emailService = coreLibraryFactory.dataProvider().shareEmailService(),
        user = sessionManager.user
    )
}

fun CompassViewModelFactory.mainViewModel(): MainViewModel = MainViewModel(
    sessionManager,
    compassFactory.sharedComponents().configManager().config(),
    compassFactory.sharedComponents().searchStateStore(),
    dataProvider.notificationService(),
    coreLibraryFactory.dataProvider().contactValidator(),
    coreLibraryFactory.appStateObserver(),
    dataProvider.userService(),
    dataProvider.peopleService(),
)

/**
 * Uses the repository injected into this factory's constructor, the only dependency not drawn
 * from the data provider or shared components.
 */
fun CompassViewModelFactory.userPrivacyViewModel(): UserPrivacyViewModel {
    return UserPrivacyViewModel(
        savedSearchesService = compassUserPrivacyRepository, sessionManager = sessionManager
    )
}
